/*
 * Holds one process-wide HTTP client and a Retrofit service for the GitHub REST API built on it,
 * with Gson converting JSON. The client extends ApiClient.client() with connection retry,
 * 15-second connect and read timeouts, a pool keeping up to 3 idle connections for 5 minutes, a
 * ResponseTracker network interceptor, and an application interceptor that sets headers. The token
 * sits in a volatile static field read on every request, so setAuthToken changes what later
 * requests send.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GitHubClient {
    public static final GitHubClient INSTANCE = new GitHubClient();
    private static volatile String authToken = "";
    private static final okhttp3.OkHttpClient httpClient = ApiClient.client().newBuilder().retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).connectionPool(new ConnectionPool(3, 5, TimeUnit.MINUTES)).addNetworkInterceptor(ResponseTracker.interceptor()).addInterceptor(new Interceptor() {
        @Override // okhttp3.Interceptor
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            // A zero-length token sends no Authorization header, and hasToken also decides whether
            // a 401 is retried.
            boolean hasToken = GitHubClient.getAuthToken().length() > 0;
            Request.Builder newBuilder = chain.request().newBuilder();
            if (hasToken) {
                newBuilder.addHeader("Authorization", "Bearer " + GitHubClient.getAuthToken());
            }
            newBuilder.addHeader("Accept", "application/vnd.github+json");
            Response proceed = chain.proceed(newBuilder.build());
            // A 401 is retried only when a token was sent; a 401 on a request without a token goes
            // back to the caller as it is.
            if (proceed.code() != 401 || !hasToken) {
                return proceed;
            }
            // The token was rejected: retry the request without it.
            proceed.close();
            // Starts again from the incoming request, which lacks the token added above;
            // removeHeader also strips any Authorization header the caller set itself.
            return chain.proceed(chain.request().newBuilder().removeHeader("Authorization").addHeader("Accept", "application/vnd.github+json").build());
        }
    }).build();
    public static final GitHubFallbackService service;
    public static final int $stable;

    static {
        // Runs after the httpClient initializer because static initializers run in textual order,
        // so the client already exists here.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.github.com/");
        Objects.requireNonNull(httpClient, "client == null");
        retrofitBuilder.client(httpClient);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        service = (GitHubFallbackService) retrofitBuilder.build().create(GitHubFallbackService.class);
        $stable = 8;
    }

    private GitHubClient() {
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static GitHubFallbackService getService() {
        return service;
    }

    public static void setAuthToken(String token) {
        authToken = token;
    }
}
