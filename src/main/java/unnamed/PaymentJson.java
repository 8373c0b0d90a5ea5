/*
 * Reads typed fields from a Gson JsonObject by trying several candidate keys in order, and maps a
 * PaymentStatus with an optional message to a CheckoutError result.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.text.StringsKt;

public abstract class PaymentJson {
    /**
     * The first key whose value is a non-null primitive that converts to long wins. A primitive
     * that fails conversion, such as non-numeric text, is skipped and the next key is tried; 0 is
     * returned when no key matches.
     */
    public static final long getLongField(JsonObject jsonObject, String... keys) {
        for (String key : keys) {
            JsonElement element = jsonObject.get(key);
            if (element != null && !element.isJsonNull() && element.isJsonPrimitive()) {
                Long l;
                try {
                    l = Long.valueOf(element.getAsLong());
                } catch (Throwable e) {
                    l = null;
                }
                if (l != null) {
                    return l.longValue();
                }
            }
        }
        return 0L;
    }

    /**
     * Unlike getLongField, the first non-null primitive ends the search even when its text is
     * empty, and numbers or booleans come back in string form. An empty string is returned when no
     * key matches.
     */
    public static final String getStringField(JsonObject jsonObject, String... keys) {
        for (String key : keys) {
            JsonElement element = jsonObject.get(key);
            if (element != null && !element.isJsonNull() && element.isJsonPrimitive()) {
                String asString = element.getAsString();
                return asString;
            }
        }
        return "";
    }

    public static final CheckoutError toPaymentResult(PaymentStatus paymentStatus, String message) {
        // A null message becomes empty text for COMPLETED and CANCELLED, while FAILED replaces a
        // null or blank message with a fixed fallback sentence.
        switch (paymentStatus) {
            case COMPLETED:
                return new CheckoutError.Completed(message == null ? "" : message);
            case CANCELLED:
                return new CheckoutError.Cancelled(message == null ? "" : message);
            case FAILED:
                String reason = null;
                if (message != null && !StringsKt.isBlank(message)) {
                    reason = message;
                }
                if (reason == null) {
                    reason = "The payment could not be completed.";
                }
                return new CheckoutError.Failed(reason);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
