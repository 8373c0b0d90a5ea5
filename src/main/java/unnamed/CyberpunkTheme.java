/*
 * Provides static UI-building methods and a group of shared static holders, all driven through a
 * composer object passed as ch1. Each method follows the same sequence. It opens with composer.c0
 * and a fixed integer, then folds the caller's changed mask and, where present, a defaults mask
 * into a dirty bit field. It then branches on composer.R, resolves defaulted arguments only on the
 * building branch, and finally stores a restart lambda into the d field of the object composer.t()
 * returns, when that is not null. The holder and shape fields are created once at class load and
 * handed out by plain getters, so every caller sees the same objects.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Has no instance members; every field and method is static.
 */
public abstract class CyberpunkTheme {
    public static final String CYBERPUNK_MODE = "Cyberpunk";
    public static final String NEON_PUNK_MODE = "Neon Punk";
    public static final float NP_GLASS_BLUR = 7.0f;
    public static final float NP_GLASS_EDGE = 1.0f;
    public static final float NP_GLASS_REFRACTION = 1.0f;
    /**
     * Each holder wraps a fresh DefaultLocalProviderFactory in its own kl0, so holders that share
     * an integer argument, such as the three built with 13, are still distinct objects.
     */
    private static final cc3 LocalIsLiquidGlass = new kl0(new DefaultLocalProviderFactory(11));
    private static final cc3 LocalGlassBackdrop = new kl0(new DefaultLocalProviderFactory(13));
    private static final cc3 LocalGlassBgBackdrop = new kl0(new DefaultLocalProviderFactory(13));
    private static final cc3 LocalGlassWallpaperUri = new kl0(new DefaultLocalProviderFactory(14));
    private static final cc3 LocalGlassBlur = new kl0(new DefaultLocalProviderFactory(15));
    private static final cc3 LocalGlassEdgeIntensity = new kl0(new DefaultLocalProviderFactory(16));
    private static final cc3 LocalGlassRefraction = new kl0(new DefaultLocalProviderFactory(16));
    private static final cc3 LocalGlassNavBlur = new kl0(new DefaultLocalProviderFactory(15));
    private static final cc3 LocalGlassNavEdgeIntensity = new kl0(new DefaultLocalProviderFactory(16));
    private static final cc3 LocalGlassNavRefraction = new kl0(new DefaultLocalProviderFactory(16));
    /**
     * Unlike the other holders, this one is built from the shared LocalGlassTextColor.INSTANCE
     * rather than a new factory.
     */
    private static final cc3 LocalGlassNavTextColor = new kl0(LocalGlassTextColor.INSTANCE);
    private static final cc3 LocalCyberpunkFx = new kl0(new DefaultLocalProviderFactory(12));
    private static final cc3 LocalCyberClock = new kl0(new DefaultLocalProviderFactory(13));
    /**
     * CyberpunkShapes below passes the sizes 7, 9, 11, 16 and 20 in ascending order, each from its
     * own qk3.a call, so its entries are separate objects from these three fields.
     */
    private static final nv3 CyberCutSmall = qk3.a(7.0f);
    private static final nv3 CyberCutMedium = qk3.a(11.0f);
    private static final nv3 CyberCutLarge = qk3.a(16.0f);
    private static final sv3 CyberpunkShapes = new sv3(qk3.a(7.0f), qk3.a(9.0f), qk3.a(11.0f), qk3.a(16.0f), qk3.a(20.0f));

    /**
     * Builds a pill-shaped button and forwards onClick, modifier, enabled, padding and content to
     * g40.c. The defaults mask uses bit 1 for modifier, bit 2 for enabled, bit 3 for
     * containerColor and bit 4 for contentPadding; onClick and content have no default bit. In the
     * dirty mask each parameter owns a three-bit field in call order: onClick 0x6, modifier 0x30,
     * enabled 0x180, color 0xc00, padding 0x6000 and content 0x30000.
     */
    public static final void PillButton(Function0 onClick, oj2 modifier, boolean enabled, ig0 containerColor, ax2 contentPadding, ti0 content, ch1 composer, int changed, int defaults) {
        // Throws NullPointerException at once when onClick is null, before any composer call.
        onClick.getClass();
        composer.c0(-2017053031);
        int dirty;
        // Bits the caller already set for a field are kept; otherwise the probe sets the higher
        // value (4) when composer.h returns true and the lower value (2) when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        oj2 currentModifier;
        if (modifierDefault != 0) {
            // A defaulted argument gets both bits of its field, here 0x30, so its probe is
            // skipped.
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        ig0 currentColor;
        if (colorDefault != 0) {
            dirty |= 0xc00;
            currentColor = containerColor;
        } else if ((changed & 0xc00) == 0) {
            currentColor = containerColor;
            dirty |= composer.f(containerColor) ? 2048 : 1024;
        } else {
            currentColor = containerColor;
        }
        int paddingDefault = defaults & 0x10;
        ax2 currentPadding;
        if (paddingDefault != 0) {
            dirty |= 0x6000;
            currentPadding = contentPadding;
        } else if ((changed & 0x6000) == 0) {
            currentPadding = contentPadding;
            dirty |= composer.f(contentPadding) ? 16384 : 8192;
        } else {
            currentPadding = contentPadding;
        }
        // Content is probed the same way, and the result becomes flags, the mask used from here
        // on.
        int flags = (0x30000 & changed) == 0 ? dirty | (composer.h(content) ? 131072 : 65536) : dirty;
        // 0x12493 selects bit 0 and the low bit of each of the six fields. The second argument is
        // false only when the masked value equals 0x12492 (74898). For example, changed 0 and
        // defaults 0 with every probe returning false gives 2+16+128+1024+8192+65536 = 0x12492.
        if (composer.R(flags & 1, (0x12493 & flags) != 74898)) {
            // Defaults are resolved only on this branch. With defaults 0x10, for example, only
            // padding is replaced, by cx2(20, 14, 20, 14), and the other arguments keep the
            // caller's values.
            currentModifier = modifierDefault != 0 ? lj2.c : currentModifier;
            enabled = enabledDefault != 0 ? true : enabled;
            if (colorDefault != 0) {
                currentColor = null;
            }
            currentPadding = paddingDefault != 0 ? new cx2(20.0f, 14.0f, 20.0f, 14.0f) : currentPadding;
            ok3 circle = qk3.a;
            // 50% corners on every side give the pill shape
            k13 halfCorner = new k13(50.0f);
            ok3 pillShape = new ok3(halfCorner, halfCorner, halfCorner, halfCorner);
            cx2 defaultPadding = w90.a;
            long color;
            // With no color, the value comes from field a.a of the ig2 read through kg2.a. Each
            // branch opens with a0 and its own key and closes with p(false), so either path
            // brackets the composer the same way.
            if (currentColor == null) {
                composer.a0(-1357694816);
                color = ((ig2) composer.j(kg2.a)).a.a;
                composer.p(false);
            } else {
                composer.a0(-1357696180);
                composer.p(false);
                color = currentColor.a;
            }
            // The final mask keeps the onClick, modifier and enabled fields in place (0x3fe). It
            // moves the padding field up nine bits into bits 22–24 and the content field up twelve
            // bits into bits 28–30. The color reaches g40.c only after passing through w90.a.
            g40.c(onClick, currentModifier, enabled, pillShape, w90.a(color, 0L, 0L, 0L, composer, 14), null, null, currentPadding, content, composer,
                    flags & 0x3fe | flags << 9 & 0x1c00000 | flags << 12 & 0x70000000, 352);
        } else {
            // Nothing is resolved on this branch, so the lambda below captures the caller's
            // original arguments.
            composer.U();
        }
        // The lambda receives the incoming changed and defaults, not flags, together with whatever
        // argument values this call ended with.
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new ButtonRestartLambda(onClick, currentModifier, enabled, currentColor, currentPadding, content, changed, defaults, 2);
        }
    }

    /**
     * Builds a card that is clickable when onClick is present and plain otherwise. Defaults bits
     * 0–4 cover modifier, shape, color, elevation and onClick in that order; only content is
     * required. Example: defaults 0x1f gives modifier lj2.c, a shape from
     * ThemeColors.getCardRadius(), the fallback color, elevation 2.0 and no handler, so the mz.b
     * branch runs.
     */
    public static final void GlassButton(oj2 modifier, nv3 shape, ig0 color, float elevation, Function0 onClick, Function2 content, ch1 composer, int changed, int defaults) {
        content.getClass();
        composer.c0(-1876789328);
        int modifierDefault = defaults & 1;
        int dirty;
        oj2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int shapeDefault = defaults & 2;
        nv3 currentShape;
        if (shapeDefault != 0) {
            dirty |= 0x30;
            currentShape = shape;
        } else if ((changed & 0x30) == 0) {
            currentShape = shape;
            dirty |= composer.f(shape) ? 32 : 16;
        } else {
            currentShape = shape;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        int elevationDefault = defaults & 8;
        if (elevationDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.c(elevation) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 0x10;
        Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x6000;
            currentOnClick = onClick;
        } else if ((changed & 0x6000) == 0) {
            currentOnClick = onClick;
            dirty |= composer.h(onClick) ? 16384 : 8192;
        } else {
            currentOnClick = onClick;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(content) ? 131072 : 65536;
        }
        // Assigned on both branches: the resolved color when building, and the caller's color when
        // skipping.
        ig0 currentColor;
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (modifierDefault != 0) {
                currentModifier = lj2.c;
            }
            if (shapeDefault != 0) {
                // Defaulted shape and color become null markers that are resolved into the
                // separate locals resolvedShape and containerColor, so the restart lambda still
                // receives null for them.
                currentShape = null;
            }
            if (colorDefault != 0) {
                currentColor = null;
            } else {
                currentColor = color;
            }
            if (elevationDefault != 0) {
                elevation = 2.0f;
            }
            if (onClickDefault != 0) {
                currentOnClick = null;
            }
            nv3 resolvedShape;
            if (currentShape == null) {
                ThemeColors.INSTANCE.getClass();
                // The radius is read on every build, so the fallback shape follows whatever
                // getCardRadius returns at that moment.
                resolvedShape = qk3.a(ThemeColors.getCardRadius());
            } else {
                resolvedShape = currentShape;
            }
            long containerColor;
            if (currentColor == null) {
                composer.a0(291733156);
                containerColor = ((ig2) composer.j(kg2.a)).a.G;
                composer.p(false);
            } else {
                composer.a0(291731792);
                composer.p(false);
                containerColor = currentColor.a;
            }
            gc0 colors = g40.r(containerColor, composer, 0);
            // A click handler makes the card clickable
            if (currentOnClick != null) {
                composer.a0(453852952);
                // onClick is first in this call, so its field (bits 13–15) moves down twelve bits
                // into bits 1–3, and the modifier field moves up three bits into bits 4–6. Bits
                // 25–26 are set as a fixed pattern.
                mz.c(currentOnClick, currentModifier, false, resolvedShape, colors, g40.s(elevation, 62), null, i54.J0(-1391429856, new CardContentLambda(0, content), composer),
                        composer, dirty >> 12 & 0xe | 0x6000000 | dirty << 3 & 0x70, 196);
                composer.p(false);
            } else {
                composer.a0(454105943);
                // Here modifier is the first argument again, so its field stays in bits 1–3, and
                // 0x30000 sets bits 16–17.
                mz.b(currentModifier, resolvedShape, colors, g40.s(elevation, 62), null, i54.J0(1561731290, new CardContentLambda(1, content), composer), composer,
                        dirty & 0xe | 0x30000, 16);
                composer.p(false);
            }
        } else {
            composer.U();
            // Skipping leaves every argument as passed, including elevation and onClick.
            currentColor = color;
        }
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new CardRestartLambda(currentModifier, currentShape, currentColor, elevation, currentOnClick, content, changed, defaults);
        }
    }

    /**
     * Lays out content in a node whose modifier chain is built from modifier, shape and border,
     * followed by lj2.c. Only modifier and shape are null-checked; border goes straight to
     * composer.f and k3.p.
     */
    public static final void SurfaceColumn(oj2 modifier, cb2 border, nv3 shape, float padding, ti0 content, ch1 composer, int changed) {
        modifier.getClass();
        shape.getClass();
        composer.c0(-64008426);
        // Border and shape are always probed, even when changed already carries their bits. 0xc00
        // marks padding without probing it. Modifier and content are never probed, so their fields
        // come only from changed.
        int dirty = (composer.f(border) ? 32 : 16) | changed | (composer.f(shape) ? 256 : 128) | 0xc00;
        // The masked value must equal 0x400492 (4195474) for the second argument to be false. That
        // requires bit 0 clear and bits 1, 4, 7 and 22 set; bit 10 is always set by the 0xc00
        // above.
        if (composer.R(dirty & 1, (0x400493 & dirty) != 4195474)) {
            // The shape goes in first, the border is applied to that result, and lj2.c is then
            // joined through d.
            oj2 bordered = k3.p(h10.r(modifier, shape), border);
            composer.a0(-1382541154);
            composer.p(false);
            oj2 combined = bordered.d(lj2.c);
            // The node sequence runs in a fixed order. It gathers the measure policy, a hash of
            // composer.T, the value from l() and the modifier from mz.L. It then calls e0,
            // followed by k(t52.w0) or n0 depending on composer.S, and stores each gathered value
            // with kk4.d under its ok1 key.
            yg2 measurePolicy = m80.d(r90.v, false);
            int hashCode = Long.hashCode(composer.T);
            n13 locals = composer.l();
            oj2 materialized = mz.L(composer, combined);
            gk0.b.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(t52.w0);
            } else {
                composer.n0();
            }
            kk4.d(composer, measurePolicy, ok1.S);
            kk4.d(composer, locals, ok1.R);
            kk4.d(composer, hashCode, ok1.T);
            kk4.c(composer);
            kk4.d(composer, materialized, ok1.Q);
            // Content receives q80.a and a constant mask of 54, not bits taken from dirty.
            Integer integer = 54;
            content.invoke(q80.a, composer, integer);
            composer.p(true);
            // Set only after content has run. On the building branch the restart lambda therefore
            // captures 16 whatever the caller passed; on the skip branch it captures the caller's
            // value.
            padding = 16.0f;
        } else {
            composer.U();
        }
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new CutBoxRestartLambda(modifier, border, shape, padding, content, changed);
        }
    }

    /**
     * Emits nothing on either branch. After the null checks it only branches on bit 0 of changed
     * and registers a lambda holding listScope, content, index and changed; content is never
     * invoked here.
     */
    public static final void Placeholder(ll4 listScope, Function1 content, int index, ch1 composer, int changed) {
        listScope.getClass();
        content.getClass();
        composer.c0(-1049009706);
        int forceFlag = changed & 1;
        // The second argument mirrors bit 0, so changed 0 gives R(0, false) and changed 1 gives
        // R(1, true).
        if (!composer.R(forceFlag, forceFlag != 0)) {
            composer.U();
        }
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new ListRestartLambda(listScope, content, index, changed, 2);
        }
    }

    /**
     * Forwards onClick, modifier and content to g40.i with a pill shape of four 50% corners,
     * passing a literal true in the enabled position. The enabled field is forced to 0x180 without
     * a probe, and enabled is set to true after building, so the lambda captures true on that
     * branch.
     */
    public static final void GlassPanel(Function0 onClick, oj2 modifier, boolean enabled, Function3 content, ch1 composer, int changed) {
        onClick.getClass();
        content.getClass();
        composer.c0(-134992519);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = ((changed & 0x30) == 0 ? dirty | (composer.f(modifier) ? 32 : 16) : dirty) | 0x180;
        // 0x493 covers bit 0 and the first three fields. Equality with 0x492 (1170) needs the
        // onClick and modifier low bits; the forced 0x180 already supplies the enabled one.
        if (composer.R(flags & 1, (flags & 0x493) != 1170)) {
            ok3 circle = qk3.a;
            k13 halfCorner = new k13(50.0f);
            // flags & 0x3fe keeps the first three fields in place, and 0x30000000 sets bits 28–29.
            g40.i(onClick, modifier, true, new ok3(halfCorner, halfCorner, halfCorner, halfCorner), null, null, null, content, composer, flags & 0x3fe | 0x30000000,
                    496);
            enabled = true;
        } else {
            composer.U();
        }
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new IconButtonRestartLambda(onClick, modifier, enabled, content, changed);
        }
    }

    /**
     * Like Placeholder, this produces no output; modifier is only carried into the restart lambda.
     */
    public static final void EmptyPanel(oj2 modifier, ch1 composer, int changed) {
        composer.c0(827864143);
        int forceFlag = changed & 1;
        if (!composer.R(forceFlag, forceFlag != 0)) {
            composer.U();
        }
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new ModifierRestartLambda(modifier, changed, 2);
        }
    }

    /**
     * Emits one node directly with modifier, using the same sequence as SurfaceColumn, and passes
     * content q80.a and the constant mask 54.
     */
    public static final void Container(oj2 modifier, ti0 content, ch1 composer, int changed) {
        composer.c0(687841);
        // No argument is probed, so the decision rests on changed alone. Masked with 0x13, it must
        // differ from 0x12 (18): either bit 0 is set, or a low bit of the first two fields is
        // clear.
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            yg2 measurePolicy = m80.d(r90.v, false);
            int hashCode = Long.hashCode(composer.T);
            n13 locals = composer.l();
            oj2 materialized = mz.L(composer, modifier);
            gk0.b.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(t52.w0);
            } else {
                composer.n0();
            }
            kk4.d(composer, measurePolicy, ok1.S);
            kk4.d(composer, locals, ok1.R);
            kk4.d(composer, hashCode, ok1.T);
            kk4.c(composer);
            kk4.d(composer, materialized, ok1.Q);
            Integer integer = 54;
            content.invoke(q80.a, composer, integer);
            composer.p(true);
        } else {
            composer.U();
        }
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new BoxRestartLambda(modifier, content, changed, 0);
        }
    }

    /**
     * Wraps content with a shape read through wx3.b() and colors from g40.r. It uses mz.c when
     * onClick is present and mz.b otherwise. Bit 1 of defaults marks onClick and bit 2 marks
     * color; modifier and content have no default bit.
     */
    public static final void ColoredText(oj2 modifier, Function0 onClick, long color, Function3 content, ch1 composer, int changed, int defaults) {
        content.getClass();
        composer.c0(974953445);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int onClickDefault = defaults & 2;
        Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x30;
            currentOnClick = onClick;
        } else if ((changed & 0x30) == 0) {
            currentOnClick = onClick;
            dirty |= composer.h(onClick) ? 32 : 16;
        } else {
            currentOnClick = onClick;
        }
        if ((changed & 0x180) == 0) {
            int colorFlag;
            // For a defaulted color the probe is skipped and the lower value 128 is recorded.
            if ((defaults & 4) == 0 && composer.e(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.W();
            // When bit 0 of changed is set and composer.A() is false, defaults are not resolved.
            // Only the color bits (0x380) are cleared when color is defaulted, so the color passed
            // in is used as is.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                dirty = (defaults & 4) != 0 ? dirty & ~0x380 : dirty;
            } else {
                // Otherwise a defaulted onClick becomes null, and a defaulted color comes from
                // field G of the kg2.a value. Its bits are cleared, so the shift below yields 0
                // for it.
                currentOnClick = onClickDefault != 0 ? null : currentOnClick;
                if ((defaults & 4) != 0) {
                    color = ((ig2) composer.j(kg2.a)).a.G;
                    dirty &= ~0x380;
                }
            }
            composer.q();
            int shapesKey = qv3.a;
            nv3 shape = ((fo4) composer.j(wx3.b())).a();
            // dirty >> 6 & 0xe moves the color field (bits 7–9) down into bits 1–3.
            gc0 colors = g40.r(color, composer, dirty >> 6 & 0xe);
            if (currentOnClick != null) {
                composer.a0(-2024989985);
                // onClick comes first here, so its field moves down three bits into bits 1–3 and
                // the modifier field moves up three bits into bits 4–6.
                mz.c(currentOnClick, modifier, false, shape, colors, null, null, i54.J0(-256315787, new SurfaceContentLambda(content, 0), composer), composer,
                        dirty >> 3 & 0xe | 0x6000000 | dirty << 3 & 0x70, 228);
                composer.p(false);
            } else {
                composer.a0(-2024860250);
                mz.b(modifier, shape, colors, null, null, i54.J0(-992336517, new SurfaceContentLambda(content, 1), composer), composer, dirty & 0xe | 0x30000, 24);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        if3 scope = composer.t();
        if (scope != null) {
            // Receives the possibly resolved onClick and color, together with the original changed
            // and defaults.
            scope.d = new SurfaceRestartLambda(modifier, currentOnClick, color, content, changed, defaults);
        }
    }

    /**
     * Draws content through e64.a with the given modifier and shape and a color read from field G
     * of the kg2.a value.
     */
    public static final void Card(oj2 modifier, ok3 shape, ti0 content, ch1 composer, int changed) {
        composer.c0(289366193);
        // Both probes run unconditionally and are OR-ed onto changed, so a field can end up with
        // both bits set if the caller already set one.
        int dirty = changed | (composer.f(modifier) ? 4 : 2) | (composer.f(shape) ? 32 : 16);
        // 0x93 covers bit 0 and the two low bits; 0x92 (146) means both low bits are set and bit 0
        // is clear.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            // The modifier and shape fields stay in bits 1–6, and 0xc00000 sets bits 22–23.
            e64.a(modifier, shape, ((ig2) composer.j(kg2.a)).a.G, 0L, 0.0f, 0.0f, null, i54.J0(920575542, new ScopedContentLambda(content, 4), composer), composer,
                    dirty & 0xe | 0xc00000 | dirty & 0x70, 120);
        } else {
            composer.U();
        }
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeContent(modifier, shape, content, changed, 14);
        }
    }

    /**
     * Shows text in upper case. Its color comes from a.a and its style from b.o of the kg2.a
     * value, with weight ff1.P and g4.H(1.4) passed alongside.
     */
    public static final void UppercaseLabel(String text, ch1 composer, int changed) {
        text.getClass();
        composer.c0(-557089453);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Mask 3 checks bit 0 and the text field's low bit; only the value 2 leads to false.
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            // Locale.ROOT keeps the result independent of the default locale. For example, "title"
            // becomes "TITLE" even where a Turkish default locale would produce a dotted capital
            // I.
            String upperCase = text.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            q24 themeLocal = kg2.a;
            bd4 style = ((ig2) composer.j(themeLocal)).b.o;
            ff1 weight = ff1.P;
            jc4.b(upperCase, null, ((ig2) composer.j(themeLocal)).a.a, 0L, weight, null, g4.H(1.4), null, null, 0L, 0, false, 0, 0, null, style, composer,
                    102236160, 0, 130746);
        } else {
            composer.U();
        }
        if3 scope = composer.t();
        if (scope != null) {
            scope.d = new TextRestartLambda(text, changed, 2, (byte) 0);
        }
    }

    /**
     * Each of these getters returns the static instance created at class load, so repeated calls
     * yield the identical object for each holder.
     */
    public static final sv3 getCyberpunkShapes() {
        return CyberpunkShapes;
    }

    public static final cc3 getLocalCyberClock() {
        return LocalCyberClock;
    }

    public static final cc3 getLocalCyberpunkFx() {
        return LocalCyberpunkFx;
    }

    public static final cc3 getLocalGlassBackdrop() {
        return LocalGlassBackdrop;
    }

    public static final cc3 getLocalGlassBgBackdrop() {
        return LocalGlassBgBackdrop;
    }

    public static final cc3 getLocalGlassBlur() {
        return LocalGlassBlur;
    }

    public static final cc3 getLocalGlassEdgeIntensity() {
        return LocalGlassEdgeIntensity;
    }

    public static final cc3 getLocalGlassNavBlur() {
        return LocalGlassNavBlur;
    }

    public static final cc3 getLocalGlassNavEdgeIntensity() {
        return LocalGlassNavEdgeIntensity;
    }

    public static final cc3 getLocalGlassNavRefraction() {
        return LocalGlassNavRefraction;
    }

    public static final cc3 getLocalGlassNavTextColor() {
        return LocalGlassNavTextColor;
    }

    public static final cc3 getLocalGlassRefraction() {
        return LocalGlassRefraction;
    }

    public static final cc3 getLocalGlassWallpaperUri() {
        return LocalGlassWallpaperUri;
    }

    public static final cc3 getLocalIsLiquidGlass() {
        return LocalIsLiquidGlass;
    }
}
