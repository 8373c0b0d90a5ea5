package unnamed;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sees every response of the clients that carry its interceptor (GitHubClient's). The app's event
 * tracker records history entries only, so each response is logged with its status, method and host.
 */
public final class ResponseTracker {
    private ResponseTracker() {
    }

    public static Interceptor interceptor() {
        return new ResponseInterceptor();
    }

    public static void track(Response response) {
        Log.d("ResponseTracker", response.code() + " " + response.request().method() + " " + response.request().url().host());
    }
}
