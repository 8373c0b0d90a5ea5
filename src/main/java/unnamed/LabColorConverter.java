/*
 * Converts between sRGB colors and CIELAB in polar form (lightness, chroma, hue in degrees), using
 * the D65 white point and the standard sRGB transfer curve. findInGamutColor asks labToSrgbOrNull
 * for a color, and when the result falls outside sRGB it lowers chroma step by step until one
 * fits. If none fits, it falls back to a gray of the same lightness. srgbToLab goes the other way
 * and returns the three polar components.
 */
package unnamed;

import kotlin.Triple;
import kotlin.ranges.RangesKt;

public final class LabColorConverter {
    public static final int $stable = 0;
    /**
     * These are the D65 white point values. The conversion methods write the same numbers as
     * literals, so the two must be kept in step.
     */
    private static final double Xn = 0.95047;
    private static final double Yn = 1.0;
    private static final double Zn = 1.08883;
    /**
     * EPS is 216/24389 and KAPPA is 24389/27, the CIELAB constants that join the cube-root and
     * linear segments.
     */
    private static final double EPS = 0.008856451679035631;
    private static final double KAPPA = 903.2962962962963;
    /**
     * The constructor is private and every method is static, so this instance holds no state.
     */
    public static final LabColorConverter INSTANCE = new LabColorConverter();

    private LabColorConverter() {
    }

    /**
     * Each failed try multiplies chroma by 0.92. Starting from 100, all 24 tries run and chroma
     * ends near 13.5 (100·0.92^24), after which the gray fallbacks are used. A small starting
     * chroma drops below 0.5 sooner and leaves the loop early.
     */
    public static long findInGamutColor(double lightness, double chroma, double hueDegrees) {
        double currentChroma = RangesKt.a(chroma);
        for (int i = 0; i < 24; ++i) {
            Color2 color2 = labToSrgbOrNull(lightness, currentChroma, hueDegrees);
            if (color2 != null) {
                return color2.packed;
            }
            currentChroma *= 0.92;
            if (currentChroma < 0.5) {
                Color2 gray = labToSrgbOrNull(lightness, 0.0, hueDegrees);
                if (gray != null) {
                    return gray.packed;
                }
                // Treats L/100 as a linear value, gamma-encodes it and clamps it to [0,1], then
                // uses it for all three channels with alpha 1.
                float f2 = RangesKt.coerceIn((float)gammaEncode(lightness / 100.0), 0.0f, 1.0f);
                return ConstraintFactoryExt.packColor(f2, f2, f2, 1.0f, ColorSpaces.Srgb);
            }
        }
        Color2 color2 = labToSrgbOrNull(lightness, 0.0, hueDegrees);
        if (color2 != null) {
            return color2.packed;
        }
        float f3 = RangesKt.coerceIn((float)gammaEncode(lightness / 100.0), 0.0f, 1.0f);
        return ConstraintFactoryExt.packColor(f3, f3, f3, 1.0f, ColorSpaces.Srgb);
    }

    /**
     * Takes the cube root above EPS. Below EPS the linear segment (KAPPA·t+16)/116 keeps the curve
     * continuous near zero.
     */
    public static double xyzToLabF(double d) {
        if (d > EPS) {
            return Math.pow(d, 0.3333333333333333);
        }
        return (d * KAPPA + 16.0) / 116.0;
    }

    /**
     * Inverts xyzToLabF. It cubes t when the cube exceeds EPS and otherwise uses (116·t−16)/KAPPA.
     */
    public static double labFInverse(double d) {
        double d2 = d * d * d;
        if (d2 > EPS) {
            return d2;
        }
        return (d * 116.0 - 16.0) / KAPPA;
    }

    /**
     * Returns null when any linear channel lies more than 0.0005 outside [0,1]. Values within that
     * margin are clamped before gamma encoding. For example, L=50 with C=0 gives all channels
     * about 0.184 linear, which encodes to about 0.466.
     */
    public static Color2 labToSrgbOrNull(double lightness, double chroma, double hueDegrees) {
        double hueRadians = Math.toRadians(hueDegrees);
        double labA = Math.cos(hueRadians) * chroma;
        double labB = Math.sin(hueRadians) * chroma;
        double fy = (16.0 + lightness) / 116.0;
        double x = labFInverse(labA / 500.0 + fy) * 0.95047;
        double y = labFInverse(fy) * 1.0;
        double z = labFInverse(fy - labB / 200.0) * 1.08883;
        // This is the standard linear XYZ-to-sRGB matrix, applied row by row.
        double red = 3.2404542 * x - 1.5371385 * y - 0.4985314 * z;
        double green = 0.041556 * z + (1.8760108 * y + -0.969266 * x);
        double blue = z * 1.0572252 + (x * 0.0556434 - y * 0.2040259);
        if (!(red < -5.0E-4) && !(red > 1.0005) && !(green < -5.0E-4) && !(green > 1.0005) && !(blue < -5.0E-4)
                && !(blue > 1.0005)) {
            long l = ConstraintFactoryExt.packColor((float)gammaEncode(RangesKt.coerceIn(red, 0.0, 1.0)), (float)gammaEncode(RangesKt.coerceIn(green, 0.0, 1.0)),
                    (float)gammaEncode(RangesKt.coerceIn(blue, 0.0, 1.0)), 1.0f, ColorSpaces.Srgb);
            return new Color2(l);
        }
        return null;
    }

    /**
     * Decodes gamma, applies the sRGB-to-XYZ matrix and divides by the white point. It then
     * returns L=116·fy−16, chroma as hypot(a,b), and hue shifted into [0,360). A gray has a=b=0,
     * so its hue comes out as atan2(0,0)=0.
     */
    public static double[] srgbToLab(long l) {
        Triple<Double, Double, Double> triple = new Triple<>((double)Color2.red(l), (double)Color2.green(l), (double)Color2.blue(l));
        double red = ((Number)triple.component1()).doubleValue();
        double green = ((Number)triple.component2()).doubleValue();
        double blue = ((Number)triple.component3()).doubleValue();
        double linearRed = gammaDecode(red);
        double linearGreen = gammaDecode(green);
        double linearBlue = gammaDecode(blue);
        double fx = xyzToLabF((0.1804375 * linearBlue + (0.3575761 * linearGreen + 0.4124564 * linearRed)) / 0.95047);
        double fy = xyzToLabF((0.072175 * linearBlue + (0.7151522 * linearGreen + 0.2126729 * linearRed)) / 1.0);
        double fz = xyzToLabF((linearBlue * 0.9503041 + (linearGreen * 0.119192 + linearRed * 0.0193339)) / 1.08883);
        double labA = (fx - fy) * 500.0;
        double labB = (fy - fz) * 200.0;
        double hypot = Math.hypot(labA, labB);
        double hue = Math.toDegrees(Math.atan2(labB, labA));
        return new double[]{116.0 * fy - 16.0, hypot, hue < 0.0 ? hue + 360.0 : hue};
    }

    /**
     * This is the sRGB encoding curve: linear below 0.0031308, otherwise 1.055·d^(1/2.4)−0.055.
     */
    public static double gammaEncode(double d) {
        if (d <= 0.0031308) {
            return d * 12.92;
        }
        return 1.055 * Math.pow(d, 0.4166666666666667) - 0.055;
    }

    /**
     * The exact inverse of gammaEncode, with 0.04045 as the encoded threshold.
     */
    public static double gammaDecode(double d) {
        if (d <= 0.04045) {
            return d / 12.92;
        }
        return Math.pow((d + 0.055) / 1.055, 2.4);
    }
}
