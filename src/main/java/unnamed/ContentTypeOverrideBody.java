/*
 * Wraps another OkHttp request body and reports a different media type, while the length and the
 * written bytes still come from the wrapped body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ContentTypeOverrideBody extends RequestBody {
    public final RequestBody body;
    public final MediaType mediaType;

    public ContentTypeOverrideBody(RequestBody requestBody, MediaType mediaType) {
        this.body = requestBody;
        this.mediaType = mediaType;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() throws IOException {
        // Taken from the wrapped body, so the reported length matches what writeTo sends.
        return this.body.contentLength();
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink sink) throws IOException {
        this.body.writeTo(sink);
    }
}
