/*
 * Defines twenty-four static presets, each wrapping a KeyParams built from a first argument of 16,
 * 24 or 32 and a second of 2 or 4. Every one of the six argument pairs appears four times, under
 * suffixes A to D. The four are separate objects with identical arguments, so presets that look
 * equal can still differ by reference. The class itself only stores the KeyParams it is given.
 */
package unnamed;

public final class KeyParamsPresets {
    /**
     * Set once by the constructor and never reassigned, so a preset always wraps the same
     * KeyParams object.
     */
    public final KeyParams params;
    public static final KeyParamsPresets key16Rounds2A;
    public static final KeyParamsPresets key16Rounds2B;
    public static final KeyParamsPresets key24Rounds2A;
    public static final KeyParamsPresets key24Rounds2B;
    public static final KeyParamsPresets key32Rounds2A;
    public static final KeyParamsPresets key32Rounds2B;
    public static final KeyParamsPresets key16Rounds4A;
    public static final KeyParamsPresets key16Rounds4B;
    public static final KeyParamsPresets key24Rounds4A;
    public static final KeyParamsPresets key24Rounds4B;
    public static final KeyParamsPresets key32Rounds4A;
    public static final KeyParamsPresets key32Rounds4B;
    public static final KeyParamsPresets key16Rounds2C;
    public static final KeyParamsPresets key16Rounds2D;
    public static final KeyParamsPresets key24Rounds2C;
    public static final KeyParamsPresets key24Rounds2D;
    public static final KeyParamsPresets key32Rounds2C;
    public static final KeyParamsPresets key32Rounds2D;
    public static final KeyParamsPresets key16Rounds4C;
    public static final KeyParamsPresets key16Rounds4D;
    public static final KeyParamsPresets key24Rounds4C;
    public static final KeyParamsPresets key24Rounds4D;
    public static final KeyParamsPresets key32Rounds4C;
    public static final KeyParamsPresets key32Rounds4D;

    /**
     * Stores the given reference as it is, with no check for null. Because the constructor is
     * public, callers can build presets beyond the static ones.
     */
    public KeyParamsPresets(KeyParams keyParams) {
        this.params = keyParams;
    }

    static {
        // Fields are initialised in declaration order. Each pair of arguments matches the digits
        // in its field name; for example, key24Rounds4B gets (24, 4).
        key16Rounds2A = new KeyParamsPresets(new KeyParams(16, 2));
        key16Rounds2B = new KeyParamsPresets(new KeyParams(16, 2));
        key24Rounds2A = new KeyParamsPresets(new KeyParams(24, 2));
        key24Rounds2B = new KeyParamsPresets(new KeyParams(24, 2));
        key32Rounds2A = new KeyParamsPresets(new KeyParams(32, 2));
        key32Rounds2B = new KeyParamsPresets(new KeyParams(32, 2));
        // The Rounds4 presets repeat the three first arguments of the Rounds2 group, with 4 as the
        // second argument.
        key16Rounds4A = new KeyParamsPresets(new KeyParams(16, 4));
        key16Rounds4B = new KeyParamsPresets(new KeyParams(16, 4));
        key24Rounds4A = new KeyParamsPresets(new KeyParams(24, 4));
        key24Rounds4B = new KeyParamsPresets(new KeyParams(24, 4));
        key32Rounds4A = new KeyParamsPresets(new KeyParams(32, 4));
        key32Rounds4B = new KeyParamsPresets(new KeyParams(32, 4));
        // The C and D presets repeat the A and B arguments exactly. Code that tells them apart can
        // only do so by identity, not by the values they hold.
        key16Rounds2C = new KeyParamsPresets(new KeyParams(16, 2));
        key16Rounds2D = new KeyParamsPresets(new KeyParams(16, 2));
        key24Rounds2C = new KeyParamsPresets(new KeyParams(24, 2));
        key24Rounds2D = new KeyParamsPresets(new KeyParams(24, 2));
        key32Rounds2C = new KeyParamsPresets(new KeyParams(32, 2));
        key32Rounds2D = new KeyParamsPresets(new KeyParams(32, 2));
        // Completes the D group; after this block all twenty-four static fields are non-null.
        key16Rounds4C = new KeyParamsPresets(new KeyParams(16, 4));
        key16Rounds4D = new KeyParamsPresets(new KeyParams(16, 4));
        key24Rounds4C = new KeyParamsPresets(new KeyParams(24, 4));
        key24Rounds4D = new KeyParamsPresets(new KeyParams(24, 4));
        key32Rounds4C = new KeyParamsPresets(new KeyParams(32, 4));
        key32Rounds4D = new KeyParamsPresets(new KeyParams(32, 4));
    }
}
