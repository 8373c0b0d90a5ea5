/*
 * Unchecked exception for an HTTP response that keeps its status code; the message reads like
 * "HTTP 404 Not Found".
 */
package unnamed;

import okhttp3.Response;

public final class HttpException extends RuntimeException {
    public final int code;

    public HttpException(HttpResponseHolderI response) {
        super("HTTP " + response.response.code() + " " + response.response.message());
        Response raw = response.response;
        this.code = raw.code();
        raw.message();
    }
}
