/*
 * Fetches catalog data over one shared HTTP client and turns JSON availability replies into
 * PlayManifest values. Network reads are blocking and return the body text, or null when the reply
 * is unusable, so callers move them off the main thread, as fetchOnIo does with the IO dispatcher.
 * Parsing never throws on malformed JSON; it returns null. The availability object gets a base
 * file and a list of split files, each checked the same way, with blank strings treated as absent.
 * The client and base URL are static and shared by every caller.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class CatalogClient2 {
	public final static CatalogClient2 INSTANCE = new CatalogClient2();
	private static volatile String baseUrl = "https://store-api.example/catalog";
	private static final Regex PACKAGE_RE = new Regex("");
	/**
	 * Every request carries the User-Agent header, then passes through ApiClient's interceptor;
	 * redirects between HTTP and HTTPS are not followed.
	 */
	private static final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .followSslRedirects(false)
            .addInterceptor(new Interceptor() {
                @Override
                public final Response intercept(Interceptor.Chain chain) throws IOException {
                    return chain.proceed(chain.request().newBuilder()
                            .addHeader("User-Agent", "Appstore/1.0")
                            .build());
                }
            })
            .addInterceptor(ApiClient.stubRouting)
            .build();
	/**
	 * 262144 bytes is 256 KiB, the largest body fetchBody will return.
	 */
	public static final long MAX_BODY_BYTES = 262144;
	public static final int $stable = 8;
	private CatalogClient2() {}

	/**
	 * Returns null for any status other than 200, a missing body, or a body over the cap; network
	 * errors propagate as IOException.
	 */
	public static final String fetchBody(CatalogClient2 $this, String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Response response = http.newCall(request).execute();
        // Holds any exception so closeFinally can attach a close failure to it rather than hide
        // it.
        Throwable failure = null;
        try {
            if (response.code() != 200) {
                return null;
            }

            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            // An unknown length is reported as -1, which passes this check, so the buffered check
            // below still guards streamed bodies.
            long length = body.contentLength();
            if (length > MAX_BODY_BYTES) return null;

            // Buffer one byte past the limit so an oversized body is detected
            BufferedSource source = body.source();
            source.request(MAX_BODY_BYTES + 1);
            // Example: a 300000-byte body with no Content-Length stops buffering at 262145 bytes,
            // which exceeds the cap, so null is returned.
            if (source.getBuffer().size() > MAX_BODY_BYTES) return null;

            return source.getBuffer().readUtf8();
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(response, failure);
        }
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static Object fetchOnIo(String url, kotlin.coroutines.Continuation<? super PlayManifest> cont) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new AppLabelLoader(url).load(), cont);
    }

    /**
     * Returns null when the trimmed package fails PACKAGE_RE, the base is blank, or the result is
     * not a valid HTTPS URL; otherwise it gives base + "/play_download/" + package.
     */
    public static String buildDownloadUrl(String catalogBaseUrl, String packageName) {
        String pkg = StringsKt.trim(packageName).toString();
        if (!PACKAGE_RE.matches(pkg)) return null;

        String base = StringsKt.trimEnd(StringsKt.trim(catalogBaseUrl).toString(), new char[]{});
        if (base.length() == 0) return null;
        HttpUrl parsed = HttpUrl.parse(base + "/play_download/" + pkg);
        if (parsed == null || !parsed.isHttps()) return null;
        return parsed.toString();
    }

    /**
     * Returns null only for unparsable JSON or a non-object root; a missing or false "available"
     * yields an unavailable manifest with empty splits.
     */
    public static PlayManifest parseAvailability(String jsonString) {
        JsonElement root;
        try {
            root = JsonParser.parseString(jsonString);
        } catch (Exception unused) {
            return null;
        }

        if (!root.isJsonObject()) return null;
        JsonObject obj = root.getAsJsonObject();
        JsonElement availableEl = obj.get("available");
        boolean available = availableEl != null && availableEl.isJsonPrimitive() && availableEl.getAsBoolean();
        if (!available) return new PlayManifest(false, null, null, CollectionsKt.emptyList());
        JsonElement versionEl = obj.get("version_code");
        // A missing or non-primitive version_code leaves the version null rather than failing the
        // parse.
        Long versionCode = versionEl != null && versionEl.isJsonPrimitive() ? Long.valueOf(versionEl.getAsLong()) : null;

        PlayFile base = parseFileInfo(obj.get("base"));
        JsonElement splitsEl = obj.get("splits");
        JsonArray splitsArray = splitsEl != null && splitsEl.isJsonArray() ? splitsEl.getAsJsonArray() : null;
        List<PlayFile> splits;
        if (splitsArray != null) {
            splits = new ArrayList<>();
            for (JsonElement item : splitsArray) {
                PlayFile playFile = parseFileInfo(item);
                if (playFile != null) {
                    splits.add(playFile);
                }
            }
        } else {
            splits = CollectionsKt.emptyList();
        }
        return new PlayManifest(true, versionCode, base, splits);
    }

    public static PlayFile parseFileInfo(JsonElement fileEl) {
        if (fileEl == null || !fileEl.isJsonObject()) return null;
        JsonObject obj = fileEl.getAsJsonObject();
        String url = getTrimmedString(obj, "url");
        if (url == null || !StringsKt.startsWith(url, "https://", true)) return null;
        JsonElement sizeEl = obj.get("size");
        Long size = null;
        if (sizeEl != null && !sizeEl.isJsonNull() && sizeEl.isJsonPrimitive()) {
            try {
                size = sizeEl.getAsLong();
            } catch (Throwable e) {
                size = null;
            }
        }
        // A missing, null or unreadable size becomes 0, so callers cannot tell an unknown size
        // from an empty file.
        long n = size != null ? size : 0L;
        String name = getTrimmedString(obj, "name");
		return new PlayFile(url, n, name);
	}

    /**
     * Gives null for a missing key, JSON null, an array or object, or text that is blank after
     * trimming.
     */
    public static String getTrimmedString(JsonObject object, String key) {
        JsonElement el = object.get(key);
        if (el != null && !el.isJsonNull() && el.isJsonPrimitive()) {
            String value = StringsKt.trim(el.getAsString()).toString();
            if (value.length() != 0) {
                return value;
            }
        }
		return null;
	}

}
