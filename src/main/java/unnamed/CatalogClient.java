/*
 * fetches app catalog JSON over HTTPS and memoizes it in static caches shared by every caller.
 * loadShardSlugs reads a manifest listing shard names, and getAppsForShard and loadTop download
 * app lists; all three fetch through fetchText, which returns the body or null. parseApps turns a
 * JSON array of rows into GitHubRepo objects. A failed fetch is not cached, so the next call tries
 * again, and callers see failures as null or as the built-in shard list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okio.BufferedSource;

public final class CatalogClient {
 /**
  * cap on a response body, 4 * 1024 * 1024 = 4194304 bytes; fetchText rejects anything longer,
  * whether the size is declared by the server or found while buffering.
  */
 public static final long MAX_BODY_BYTES = 4L * 1024 * 1024;
 private static volatile String baseUrl = "https://cdn.jsdelivr.net/gh/example-owner/Google-Playstore-Dataset@main/catalog";

 /**
  * used when the root is not https, the manifest fetch fails, or the manifest yields no non-blank
  * names.
  */
 private static final List<String> FALLBACK_SHARDS = CollectionsKt.listOf(
         "action", "adventure", "arcade", "art-&-design",
         "auto-&-vehicles", "beauty", "board", "books-&-reference",
         "business", "card", "casino", "casual", "comics",
         "communication", "dating", "education", "educational",
         "entertainment", "events", "finance", "food-&-drink",
         "health-&-fitness", "house-&-home", "libraries-&-demo",
         "lifestyle", "maps-&-navigation", "medical", "music",
         "music-&-audio", "news-&-magazines", "parenting",
         "personalization", "photography", "productivity", "puzzle",
         "racing", "role-playing", "shopping", "simulation", "social",
         "sports", "strategy", "tools", "travel-&-local", "trivia",
         "video-players-&-editors", "weather", "word");

 private static final int SHARD_CONCURRENCY = 6;

 private static final com.google.gson.Gson gson = new com.google.gson.Gson();

 /**
  * one shared client for all fetches; the 40-second call timeout bounds each whole request, while
  * the connect and read timeouts bound single phases.
  */
 private static final okhttp3.OkHttpClient http = new okhttp3.OkHttpClient.Builder()
         .connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
         .readTimeout(20, java.util.concurrent.TimeUnit.SECONDS)
         .callTimeout(40, java.util.concurrent.TimeUnit.SECONDS)
         .addInterceptor(new okhttp3.Interceptor() {
             @Override
             public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
                 // adds this User-Agent header to every request before the next interceptor sees
                 // it.
                 return chain.proceed(chain.request().newBuilder().addHeader("User-Agent", "Appstore/1.0").build());
             }
         })
         .addInterceptor(ApiClient.stubRouting)
         .build();

 /**
  * manifest result, null until loadShardSlugs stores one; nothing in this class clears it.
  */
 private static volatile java.util.List<String> cacheSlugs = null;
 /**
  * per-shard app lists keyed by shard name, plus loadTop's list under "__top__", so a shard with
  * that name would share the top list's entry.
  */
 private static final java.util.concurrent.ConcurrentHashMap<String, java.util.List<GitHubRepo>> cache =
         new java.util.concurrent.ConcurrentHashMap<>();

 public static final CatalogClient INSTANCE = new CatalogClient();

 private CatalogClient() {
 }

 public static List<String> getFallbackShards() {
     return FALLBACK_SHARDS;
 }

 /**
  * an unusable root or a failed fetch returns the fallback list without caching it, so the next
  * call retries; a manifest that fails to parse or yields nothing caches the fallback list
  * instead.
  */
 public static java.util.List<String> loadShardSlugs() {
     if (cacheSlugs != null) return cacheSlugs;

     // trim strips surrounding whitespace from the configured base before paths are appended.
     String root = StringsKt.trimEnd(StringsKt.trim(baseUrl).toString(), new char[]{});
     // appending a path keeps the prefix, so this really checks that the root itself starts with
     // https.
     if (root.length() == 0 || !StringsKt.startsWith(root + "/manifest.json", "https://", false)) {
         return FALLBACK_SHARDS;
     }

     String json = fetchText(root + "/manifest.json");
     if (json == null) return FALLBACK_SHARDS;

     java.util.List<String> slugs = null;
     try {
         com.google.gson.Gson parser = gson;
         unnamed.ManifestData manifest = parser.fromJson(json, unnamed.ManifestData.class);
         // a null parse result or a missing shards array leaves slugs null, which becomes an empty
         // list below.
         if (manifest != null && manifest.getShards() != null) {
             java.util.ArrayList<String> nonBlank = new java.util.ArrayList<>();
             for (String slug : manifest.getShards()) {
                 if (!kotlin.text.StringsKt.isBlank(slug)) {
                     nonBlank.add(slug);
                 }
             }
             slugs = nonBlank;
         }
         if (slugs == null) {
             slugs = java.util.Collections.emptyList();
         }
     } catch (Exception parseError) {
         slugs = java.util.Collections.emptyList();
     }

     // e.g. a manifest whose shards are "" and "  " filters down to nothing and falls back to the
     // built-in names.
     if (slugs.isEmpty()) {
         slugs = FALLBACK_SHARDS;
     }

     // concurrent first calls may each fetch; the volatile write publishes the fully built list,
     // and the last writer wins.
     cacheSlugs = slugs;
     return slugs;
 }

 /**
  * returns null for any status other than 200, a missing body, a body over MAX_BODY_BYTES, or any
  * exception, including a malformed url.
  */
 public static String fetchText(String url) {
     try {
         okhttp3.Response response;
         {
             okhttp3.Request request = new okhttp3.Request.Builder().url(url).get().build();

             okhttp3.Call call;
             {
                 okhttp3.Call httpCall = http.newCall(request);
                 call = httpCall;
             }

             response = call.execute();
         }

         try {
             if (response.code() != 200) return null;

             okhttp3.ResponseBody body = response.body();
             if (body == null) return null;

             // contentLength is -1 when the length is unknown, which passes here and leaves the
             // limit to the buffered read below.
             long declaredLength = body.contentLength();
             if (declaredLength > MAX_BODY_BYTES) {
                 return null;
             }

             BufferedSource src = body.source();

             // buffer one byte past the cap so an oversized body is detected without reading it all
             long cap = MAX_BODY_BYTES;
             // request returns false if the body ends sooner, and the buffer then holds the whole
             // body; e.g. a body of 4194304 bytes is accepted, one of 4194305 bytes is rejected.
             src.request(cap + 1);
             long available = src.getBuffer().size();
             if (available > cap) {
                 return null;
             }

             okio.Buffer buf = src.getBuffer();
             String result = buf.readUtf8();
             return result;
         } finally {
             // closing in finally releases the response on every return path inside the try,
             // including the early nulls.
             response.close();
         }
     } catch (Exception fetchError) {
         return null;
     }
 }

 /**
  * rows that toAppInfo maps to null are dropped; a null parse result, as for the JSON text null,
  * or any parse exception returns null rather than an empty list.
  */
 public static java.util.ArrayList<GitHubRepo> parseApps(String json) {
     try {
         com.google.gson.Gson parser = gson;
         PlayDatasetRow[] rows = parser.fromJson(json, PlayDatasetRow[].class);
         if (rows == null) return null;

         java.util.ArrayList<GitHubRepo> out = new java.util.ArrayList<>();
         for (PlayDatasetRow row : rows) {
             GitHubRepo info = row.toAppInfo();
             if (info != null) {
                 out.add(info);
             }
         }
         return out;
     } catch (Exception parseError) {
         return null;
     }
 }

 /**
  * misses fetch root/apps/<shard>.json, e.g. shard action gives root/apps/action.json. Failures
  * return null and cache nothing; two concurrent misses both fetch and the later put replaces the
  * earlier list.
  */
 public static List<GitHubRepo> getAppsForShard(String shard) {
     java.util.concurrent.ConcurrentHashMap<String, java.util.List<GitHubRepo>> memo = cache;

     java.util.List<GitHubRepo> hit = memo.get(shard);
     if (hit != null) return hit;

     String root = StringsKt.trimEnd(StringsKt.trim(baseUrl).toString(), new char[]{});
     if (root.length() == 0) return null;

     String url = root + "/apps/" + shard + ".json";
     if (!StringsKt.startsWith(url, "https://", false)) return null;

     String json = fetchText(url);
     if (json == null) return null;

     java.util.List<GitHubRepo> apps = parseApps(json);
     if (apps == null) return null;

     memo.put(shard, apps);
     return apps;
 }

 /**
  * same flow as getAppsForShard but for root/top.json, memoized under the reserved key; an empty
  * parsed list is cached like any other.
  */
 public static List<GitHubRepo> loadTop() {
     java.util.concurrent.ConcurrentHashMap<String, java.util.List<GitHubRepo>> memo = cache;

     String topKey = "__top__";
     java.util.List<GitHubRepo> hit = memo.get(topKey);
     if (hit != null) return hit;

     String root = StringsKt.trimEnd(StringsKt.trim(baseUrl).toString(), new char[]{});
     if (root.length() == 0) return null;

     String url = root + "/top.json";
     if (!StringsKt.startsWith(url, "https://", false)) return null;

     String json = fetchText(url);
     if (json == null) return null;

     java.util.List<GitHubRepo> apps = parseApps(json);
     if (apps == null) return null;

     memo.put(topKey, apps);
     return apps;
 }

}
