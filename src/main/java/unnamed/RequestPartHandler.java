/*
 * Applies one method parameter to a request being built: mode 0 adds a Headers value to the
 * builder's headers, and any other mode sets the relative URL from the value's toString(). A null
 * value fails with a parameter error naming the method and the parameter index.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;

public final class RequestPartHandler extends BaseItem {
   public final int mode;
   public final Method method;
   public final int paramIndex;

   public RequestPartHandler(Method method, int paramIndex, int mode) {
      super();
      this.mode = mode;
      this.method = method;
      this.paramIndex = paramIndex;
   }

   @Override
   public final void apply(RequestBuilder builder, Object value) {
      switch (this.mode) {
         case 0:
            Headers headers = (Headers)value;
            if (headers == null) {
               throw ErrorUtils.parameterError(this.method, this.paramIndex, "Headers parameter must not be null.");
            }

            builder.headersBuilder.addAll(headers);
            break;
         default:
            if (value == null) {
               throw ErrorUtils.parameterError(this.method, this.paramIndex, "@Url parameter is null.");
            }

            builder.relativeUrl = value.toString();
      }

   }
}
