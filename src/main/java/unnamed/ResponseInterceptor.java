package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Tracking runs after the chain returns, and exceptions from proceed itself still reach
        // the caller.
        Response response = chain.proceed(chain.request());
        try {
            ResponseTracker.track(response);
        } catch (Throwable error) {
            // a failure while tracking never keeps the response from being returned
        }
        return response;
    }
}
