/*
 * Gathers small strategy implementations and exception helpers in one class. An integer variant
 * set at construction picks the behavior of bounce and construct, while applyAsDouble and
 * createHmac ignore it. The static throw methods build a message by string concatenation and
 * always throw; the checked ones go through sneakyThrow, so they can be called without a throws
 * clause and used as statements that end a branch.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

public final class ThrowHelper implements ConfigApplier, ObjectConstructor, Interpolator2, DoubleTransform, HmacFactory {

    public final int variant;

    public ThrowHelper(int i) {
        this.variant = i;
    }

    @Override
    public final double applyAsDouble(double d) {
        float[] coefficients = TransferCurves.COEFFICIENTS;
        return TransferCurves.evaluate(TransferCurves.DEFAULT_CURVE, d);
    }

    @Override
    public final void applyConfig(HashMap hashMap) {
        int mode = CustomChromeClient.mode;
    }

    @Override
    public final float bounce(float f) {
        float f2;
        float f3;
        // Only variant 18 bends the input; any other variant returns it unchanged.
        if (this.variant != 18) {
            return f;
        }
        // Piecewise quadratic bounce in four segments, each scaled by 7.5625 and lifted to its
        // peak. For f = 0.5 the second segment applies: 0.5 - 0.54545456 = -0.04545456, squared
        // times 7.5625 gives 0.015625, plus 0.75 gives 0.765625. At f = 1 the last segment gives
        // 0.015625 + 0.984375 = 1.
        if (f < 0.36363637f) {
            return 7.5625f * f * f;
        }
        if (f < 0.72727275f) {
            f2 = f - 0.54545456f;
            f3 = 0.75f;
        } else if (f < 0.90909094f) {
            f2 = f - 0.8181818f;
            f3 = 0.9375f;
        } else {
            f2 = f - 0.95454544f;
            f3 = 0.984375f;
        }
        return (7.5625f * f2 * f2) + f3;
    }

    @Override
    public final Object createHmac(KeyParameters keyParameters) {
        HmacParameters hmacParameters = (HmacParameters) keyParameters;
        HmacPrimitive hmac = new HmacPrimitive();
        // The HMAC primitive is returned only when HashCombiner.isCompatible(2) holds; otherwise a
        // GeneralSecurityException is thrown and the return below is never reached.
        if (HashCombiner.isCompatible(2)) {
            return hmac;
        }
        throwGeneralSecurity("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

    /**
     * The message is "Thread " followed by the value, detail and suffix with no separators.
     */
    public static void throwAssertionError(Object value, Object detail, Object suffix) {
        String str = "Thread " + value;
        Object repr = detail;
        Object op = suffix;
        throw new AssertionError(str + repr + op);
    }

    public static void throwGeneralSecurity(String msg) {
        String str = msg;
        throw sneakyThrow(new GeneralSecurityException(str));
    }

    public static void throwIO(String msg) {
        String str = msg;
        throw sneakyThrow(new IOException(str));
    }

    public static void throwIOWithMessage(Object value, String msgPrefix) {
        String str = msgPrefix;
        Object suffix = value;
        throw sneakyThrow(new IOException(str + suffix));
    }

    /**
     * Concatenation renders a null value as "null", unlike throwJsonIO and throwInvalidKeySpec,
     * which call toString and so fail with NullPointerException on null.
     */
    public static void throwIllegalArgumentMessage(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    /**
     * Appends a closing double quote after the value, so a prefix that ends in an opening quote
     * wraps the value in quotes.
     */
    public static void throwIllegalArgumentQuoted(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value + "\"");
    }

    public static void throwIllegalArgumentWithValue(double value, String message) {
        String str = message;
        throw new IllegalArgumentException(str + String.valueOf(value));
    }

    public static void throwIllegalState(String msgPrefix, Object leftValue, Object rightValue) {
        String l = msgPrefix;
        Object r = leftValue;
        Object op = rightValue;
        throw new IllegalStateException(l + r + op);
    }

    public static void throwIllegalStateWithArgs(String leftStr, Object leftValue, Object rightValue) {
        String l = leftStr;
        Object r = leftValue;
        Object op = rightValue;
        throw new IllegalStateException((l + r + op).toString());
    }

    public static void throwIllegalStateWithValue(Object valueToPrint, String prefixStr) {
        String l = prefixStr;
        Object suffix = valueToPrint;
        throw new IllegalStateException((l + suffix).toString());
    }

    public static void throwInvalidKeySpec(Object message) {
        String str = message.toString();
        throw sneakyThrow(new InvalidKeySpecException(str));
    }

    /**
     * Adds a period after the value, so prefix "Unknown key " and value 7 give "Unknown key 7.".
     */
    public static void throwInvalidKeySpecWithValue(Object value, String prefix) {
        String str = prefix;
        Object suffix = value;
        throw sneakyThrow(new InvalidKeySpecException(str + suffix + "."));
    }

    public static void throwJsonIO(Object errorMessageValue, String errorMessagePrefix) {
        String l = errorMessagePrefix;
        String r = errorMessageValue.toString();
        throw new JsonIOException(l + r);
    }

    public static void throwSecurity(String leftStr, Object leftValue, Throwable cause) {
        String l = leftStr;
        Object r = leftValue;
        Throwable t = cause;
        throw new SecurityException(l + r, t);
    }

    /**
     * Variants 3 to 10 each call a different static method of ConstructorConstructor; any other
     * value, including 18, calls t().
     */
    @Override
    public final Object construct() {
        switch (this.variant) {
            case 3:
                return ConstructorConstructor.p();
            case 4:
                return ConstructorConstructor.c();
            case 5:
                return ConstructorConstructor.j();
            case 6:
                return ConstructorConstructor.a();
            case 7:
                return ConstructorConstructor.h();
            case 8:
                return ConstructorConstructor.b();
            case 9:
                return ConstructorConstructor.l();
            case 10:
                return ConstructorConstructor.r();
            default:
                return ConstructorConstructor.t();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased, so the given
        // checked exception object is thrown unchanged; the declared return type only lets callers
        // write throw in front of the call.
        throw (T) thrown;
    }
}
