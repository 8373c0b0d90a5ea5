/*
 * Converts a byte array to a string and changes the case of ASCII letters only, leaving every
 * other character as it is. Each case method scans first and returns the input instance when
 * nothing needs converting, so a new string is built only when a letter actually changes.
 */
package unnamed;

import java.security.AccessController;

public abstract class AsciiStrings {
    public static final int initFlag;

    static {
        initFlag = 0;
        try {
            String value = (String) AccessController.doPrivileged(new StringPrivilegedAction());
        } catch (Exception unused) {
            try {
                String.format("%n", new Object[0]);
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Each byte maps to the char with the same unsigned value, so byte -1 becomes U+00FF; a null
     * array throws on the length read.
     */
    public static String toLatin1(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];
        for (int i = 0; i != length; i++) {
            chars[i] = (char) (bytes[i] & 255);
        }
        return new String(chars);
    }

    /**
     * Returns the same instance when no A–Z letter exists, including for an empty string;
     * otherwise each such letter moves up by 32, e.g. 'C' (67) gives 67-65+97 = 99, 'c'.
     */
    public static String toLowerAscii(String str) {
        boolean hasUpper;
        char[] chars = str.toCharArray();
        int i = 0;
        while (true) {
            if (i == chars.length) {
                hasUpper = false;
                break;
            }
            char ch = chars[i];
            if ('A' <= ch && 'Z' >= ch) {
                hasUpper = true;
                break;
            }
            i++;
        }
        if (!hasUpper) {
            return str;
        }
        for (int i2 = 0; i2 != chars.length; i2++) {
            char ch2 = chars[i2];
            if ('A' <= ch2 && 'Z' >= ch2) {
                chars[i2] = (char) ((ch2 - 'A') + 97);
            }
        }
        return new String(chars);
    }

    /**
     * Mirrors toLowerAscii with only a–z changed, e.g. 'q' (113) gives 113-97+65 = 81, 'Q';
     * accented letters stay as they are.
     */
    public static String toUpperAscii(String str) {
        boolean hasLower;
        char[] chars = str.toCharArray();
        int i = 0;
        while (true) {
            if (i == chars.length) {
                hasLower = false;
                break;
            }
            char ch = chars[i];
            if ('a' <= ch && 'z' >= ch) {
                hasLower = true;
                break;
            }
            i++;
        }
        if (!hasLower) {
            return str;
        }
        for (int i2 = 0; i2 != chars.length; i2++) {
            char ch2 = chars[i2];
            if ('a' <= ch2 && 'z' >= ch2) {
                chars[i2] = (char) ((ch2 - 'a') + 65);
            }
        }
        return new String(chars);
    }
}
