/*
 * Builds shared layout constants once in a static initializer: horizontal and vertical menu
 * position providers, each pairing two biases, plus horizontal alignments from corner presets and
 * vertical alignments from biases.
 */
package unnamed;

public abstract class CryptoConstants {

    public static final HorizontalMenuPositionProvider defaultCipherSpec;
    public static final HorizontalAlignment primaryKeyParam;
    public static final HorizontalAlignment secondaryKeyParam;
    public static final VerticalMenuPositionProvider gcmSpec;
    public static final VerticalMenuPositionProvider gcmSpecDefault;
    public static final VerticalAlignment pssParamsA;
    public static final VerticalAlignment pssParamsB;
    
    public static final HorizontalMenuPositionProvider secondCipherSpec;
    public static final VerticalMenuPositionProvider gcmSpecAlt;


    static {
        HorizontalBias param_MGF1 = NullCallbacks.horizontalStart;
        HorizontalBias param_SHA1 = NullCallbacks.horizontalEnd;

        VerticalBias param_SHA256_2 = NullCallbacks.verticalTop;
        VerticalBias param_SHA384_2 = NullCallbacks.verticalCenter;
        VerticalBias param_SHA512_2 = NullCallbacks.verticalBottom;

        // Start paired with start; secondCipherSpec below pairs end with end.
        defaultCipherSpec = new HorizontalMenuPositionProvider(param_MGF1, param_MGF1);
        new HorizontalMenuPositionProvider(param_MGF1, param_SHA1);
        secondCipherSpec = new HorizontalMenuPositionProvider(param_SHA1, param_SHA1);
        new HorizontalMenuPositionProvider(param_SHA1, param_MGF1);
        // These two wrap the primary and secondary corner presets rather than a bias.
        primaryKeyParam = new HorizontalAlignment(CornerPresets.primary);
        secondaryKeyParam = new HorizontalAlignment(CornerPresets.secondary);
        // gcmSpec pairs top with bottom, gcmSpecAlt bottom with top and gcmSpecDefault center with
        // top, in the order the constructor receives them.
        gcmSpec = new VerticalMenuPositionProvider(param_SHA256_2, param_SHA512_2);
        new VerticalMenuPositionProvider(param_SHA256_2, param_SHA256_2);
        gcmSpecAlt = new VerticalMenuPositionProvider(param_SHA512_2, param_SHA256_2);
        new VerticalMenuPositionProvider(param_SHA512_2, param_SHA512_2);
        gcmSpecDefault = new VerticalMenuPositionProvider(param_SHA384_2, param_SHA256_2);
        // pssParamsA aligns to top, pssParamsB to bottom.
        pssParamsA = new VerticalAlignment(param_SHA256_2);
        pssParamsB = new VerticalAlignment(param_SHA512_2);
    }
}
