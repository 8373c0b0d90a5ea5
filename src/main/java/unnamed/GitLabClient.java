/*
 * Builds one ProjectApi when the class loads, aimed at the GitLab v4 REST API, with Gson parsing
 * the responses. Every getService caller shares that one service.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GitLabClient {

    public static final GitLabClient INSTANCE = new GitLabClient();

    public static final ProjectApi service;

    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://gitlab.com/api/v4/");
        // Starts from ApiClient's client so its setup carries over. It then adds 15-second connect
        // and read timeouts and an Accept: application/json header on every request.
        OkHttpClient client = ApiClient.client().newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor((Interceptor) (chain -> chain.proceed(
                        chain.request().newBuilder()
                                .addHeader("Accept", "application/json")
                                .build())))
                .build();
        builder.callFactory(Objects.requireNonNull(client, "client == null"));
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // create returns a proxy that turns ProjectApi calls into requests through that client.
        service = (ProjectApi) builder.build().create(ProjectApi.class);
    }

    private GitLabClient() {}

    public static ProjectApi getService() {
        return service;
    }
}
