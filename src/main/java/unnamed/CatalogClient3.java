/*
 * Builds chart URLs for a remote catalog, downloads a size-capped response and turns its JSON into
 * GitHubRepo entries. buildBrowseUrl returns a string that fetchBody accepts, and fetchBody
 * returns the text that parseApps reads; each returns null rather than throwing when it rejects
 * its input. All requests share one OkHttpClient whose interceptors add a fixed User-Agent and
 * then pass through ApiClient.stubRouting. The base URL sits in a volatile static, so getBaseUrl
 * on any thread sees the latest assigned value.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class CatalogClient3 {
    public static final int $stable = 8;
    private static volatile String baseUrl = "https://catalog-backend.example/catalog";
    /**
     * The same limit fetchBody uses as a literal: 524288 bytes, which is 512 KiB.
     */
    public static final long MAX_BODY_BYTES = 524288;
    public static final CatalogClient3 INSTANCE = new CatalogClient3();
    /**
     * buildBrowseUrl accepts only these type and chart values, matched exactly and
     * case-sensitively.
     */
    private static final Set TYPES = SetsKt.setOf((Object[]) new String[]{"apps", "games"});
    private static final Set CHARTS = SetsKt.setOf((Object[]) new String[]{"top_free", "top_paid", "top_grossing", "movers_shakers"});
    /**
     * Interceptors run in the order added, so the User-Agent header is already on the request when
     * stubRouting sees it; redirects that switch between HTTPS and HTTP are not followed.
     */
    private static final OkHttpClient http = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).callTimeout(30, TimeUnit.SECONDS).followSslRedirects(false).addInterceptor(new Interceptor() {
        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            return chain.proceed(chain.request().newBuilder().addHeader("User-Agent", "Appstore/1.0").build());
        }
    }).addInterceptor(ApiClient.stubRouting).build();

    private CatalogClient3() {
    }

    /**
     * Strips surrounding whitespace and then every trailing slash before joining, so a base ending
     * in two slashes still gets exactly one separator before play_browse. Returns null for an
     * unknown type or chart, a blank base, a string HttpUrl cannot parse, or any scheme other than
     * https.
     */
    public static String buildBrowseUrl(String baseUrl2, String type, String chart) {
        if (!TYPES.contains(type) || !CHARTS.contains(chart)) {
            return null;
        }
        String trimmed = StringsKt.trimEnd(StringsKt.trim((CharSequence) baseUrl2).toString(), '/');
        if (trimmed.length() == 0) {
            return null;
        }
        HttpUrl url = HttpUrl.Companion.parse(trimmed + "/play_browse/" + type + "/" + chart);
        if (url == null || !url.isHttps()) {
            return null;
        }
        return url.toString();
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns null when the text is not JSON, the root is not an object, or "apps" is missing or
     * not an array; an empty array gives an empty list. Elements that are not objects, or that
     * have neither title nor package, are skipped, so the list can be shorter than the array.
     */
    public static ArrayList parseApps(String json) {
        GitHubRepo gitHubRepo;
        JsonElement root;
        try {
            root = JsonParser.parseString(json);
        } catch (Exception e) {
            return null;
        }
        if (root == null || !root.isJsonObject()) {
            return null;
        }
        JsonElement appsElement = root.getAsJsonObject().get("apps");
        if (appsElement == null || !appsElement.isJsonArray()) {
            return null;
        }
        JsonArray apps = appsElement.getAsJsonArray();
        apps.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = apps.iterator();
        while (it.hasNext()) {
            JsonElement appElement = it.next();
            appElement.getClass();
            INSTANCE.getClass();
            if (appElement.isJsonObject()) {
                JsonObject asJsonObject = appElement.getAsJsonObject();
                asJsonObject.getClass();
                String packageName = getStringField(asJsonObject, "package");
                String title = getStringField(asJsonObject, "title");
                // A missing title falls back to the package name, so every kept entry has a
                // non-null title.
                if (title == null) {
                    if (packageName == null) {
                        continue;
                    } else {
                        title = packageName;
                    }
                }
                // Stable 64-bit key from the lowercased package name, or the title when there is none
                String keySource = (packageName == null ? title : packageName).toLowerCase(Locale.ROOT);
                // Starts from a fixed seed and folds each char as key*31 + char with wrapping
                // overflow; for "a" this gives 31*1125899906842597 + 97 = 34902897112120604, and
                // "A" gives the same because of the lowercasing.
                long stableKey = 1125899906842597L;
                for (int i = 0; i < keySource.length(); i++) {
                    stableKey = keySource.charAt(i) + 31L * stableKey;
                }
                String identifier = packageName == null ? title : packageName;
                String shortDescription = getStringField(asJsonObject, "short_description");
                String developer = getStringField(asJsonObject, "developer");
                // An absent or blank developer gets a fixed default name, and an absent icon URL
                // is passed to Publisher as an empty string.
                if (developer == null) {
                    developer = "Play";
                }
                String developerName = developer;
                String iconUrl = getStringField(asJsonObject, "icon_url");
                Publisher publisher = new Publisher(developerName, iconUrl != null ? iconUrl : "", null);
                DistributionChannel distributionChannel = DistributionChannel.PLAY;
                String priceLabel = getStringField(asJsonObject, "price_label");
                if (priceLabel == null) {
                    priceLabel = "";
                }
                String price = priceLabel;
                String rawCategory = getStringField(asJsonObject, "category");
                String category = null;
                if (rawCategory != null) {
                    category = StringsKt.trim((CharSequence) rawCategory).toString();
                    if (category.length() == 0) {
                        category = null;
                    }
                }
                // Fields the JSON does not supply are filled with zeros, empty strings or nulls;
                // packageName is passed as read, so it stays null when only a title was present.
                GitHubRepo repo = new GitHubRepo(stableKey, title, identifier, shortDescription, 0, 0, "", publisher, null, "", distributionChannel, "", price, "", "", 0L, null, 0.0f, 0L, null, 0, null, null, null, null, category, 0L, packageName, null, null);
                gitHubRepo = repo;
                if (gitHubRepo != null) {
                    arrayList.add(gitHubRepo);
                }
            }
        }
        return arrayList;
    }

    /**
     * Numbers and booleans come back in their text form through getAsString; objects, arrays, JSON
     * null and strings that are blank after trimming all give null.
     */
    public static String getStringField(JsonObject obj, String field) {
        JsonElement jsonElement = obj.get(field);
        if (jsonElement == null || jsonElement.isJsonNull() || !jsonElement.isJsonPrimitive()) {
            return null;
        }
        String trimmed = StringsKt.trim((CharSequence) jsonElement.getAsString()).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        return trimmed;
    }

    /**
     * Only status 200 counts as success: other codes, a missing body or a declared length above
     * 524288 give null, while network failures from execute propagate as IOException. The response
     * is closed on every path, including before an exception is rethrown.
     */
    public static final String fetchBody(CatalogClient3 catalogClient3, String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        Response response = http.newCall(request).execute();
        try {
            if (response.code() != 200) {
                CloseableKt.closeFinally(response, null);
                return null;
            }
            ResponseBody body = response.body();
            if (body == null || body.contentLength() > 524288) {
                CloseableKt.closeFinally(response, null);
                return null;
            }
            BufferedSource source = body.source();
            // Asks for one byte past the limit: if the stream ends first, the buffer holds the
            // whole body, and a buffer of 524289 bytes shows the body is too large even when no
            // length was declared.
            source.request(524289);
            if (source.getBuffer().size() > 524288) {
                CloseableKt.closeFinally(response, null);
                return null;
            }
            String utf8 = source.getBuffer().readUtf8();
            CloseableKt.closeFinally(response, null);
            return utf8;
        } catch (Throwable e) {
            CloseableKt.closeFinally(response, e);
            throw e;
        }
    }
}
