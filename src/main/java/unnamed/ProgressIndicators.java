/*
 * Two composable linear progress indicators, both drawing through a canvas with a wavy draw
 * modifier. LinearIndicator is determinate: it reads progress from a function, remembers a
 * semantics block keyed on that function, and hands the resolved stroke, gap, height, amplitude,
 * phase and corner values to the determinate modifier. LinearWavyProgressIndicator is
 * indeterminate: one repeating transition drives four animated values from 0 to 1, whose providers
 * feed the indeterminate modifier. Both fill in defaults between startDefaults and endDefaults and
 * register a restart block that replays the call with the resolved arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProgressIndicators {
   public static final TweenAnimation PrimarySpec;
   public static final TweenAnimation SecondarySpec;

   public static final void LinearIndicator(Function0 progress, Modifier modifier, long color, long trackColor, StrokeStyle stroke, StrokeStyle trackStroke, float gapSize, float height, Function1 amplitude, float phaseOffset, float cornerRadius, Composer composer, int changed) {
      composer.startRestartGroup(2019304030);
      // The low bits record per-argument change for the first four parameters (4/2 progress, 32/16
      // modifier, 256/128 color, 2048/1024 trackColor); the bits for the rest come from a fixed
      // mask, not from comparisons.
      int dirty = changed | (composer.changedInstance(progress) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(color) ? 256 : 128) | (composer.changed(trackColor) ? 2048 : 1024) | 0x12492000;
      StrokeStyle resolvedStroke;
      StrokeStyle resolvedTrackStroke;
      Function1 resolvedAmplitude;
      if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
         composer.startDefaults();
         int defaultsDirty;
         // With bit 1 set and the composer not skipping, the caller's stroke, trackStroke and
         // amplitude are kept as given.
         if ((changed & 1) != 0 && !composer.skipping()) {
            composer.skipToGroupEnd();
            defaultsDirty = dirty & 0x80001fff;
            resolvedStroke = stroke;
            resolvedTrackStroke = trackStroke;
            resolvedAmplitude = amplitude;
         } else {
            // This branch overwrites the caller's gapSize, height, phaseOffset and cornerRadius:
            // both strokes become 4 units converted to pixels by the current density, and
            // phaseOffset and cornerRadius both take IndicatorDefaults.defaultPhaseOffset.
            float defaultOffset = IndicatorDefaults.defaultPhaseOffset;
            LocalKey localDensity = LocalProviders.localDensity;
            float strokeWidth = ((ScreenDensity)composer.consume(localDensity)).toPx(4.0F);
            resolvedStroke = new StrokeStyle(strokeWidth, 0.0F, 1, 0, 26);
            float trackStrokeWidth = ((ScreenDensity)composer.consume(localDensity)).toPx(4.0F);
            resolvedTrackStroke = new StrokeStyle(trackStrokeWidth, 0.0F, 1, 0, 26);
            gapSize = IndicatorDefaults.gapSize;
            height = IndicatorDefaults.indicatorHeight;
            resolvedAmplitude = IndicatorDefaults.amplitude;
            cornerRadius = IndicatorDefaults.defaultPhaseOffset;
            defaultsDirty = dirty & 0x80001fff;
            phaseOffset = cornerRadius;
         }

         composer.endDefaults();
         Modifier bounded = modifier.then(CommonModifiers.center);
         // Bits 14 equal to 4 mean progress changed, which forces a new semantics block; otherwise
         // the remembered one stays.
         boolean invalid = (defaultsDirty & 14) == 4;
         Object semanticsBlock = composer.rememberedValue();
         if (invalid || semanticsBlock == ComposerKeys.empty) {
            semanticsBlock = new LinearIndicatorLambda(progress, 5);
            composer.updateRememberedValue(semanticsBlock);
         }

         // Modifier order: the centered caller modifier, then semantics, the fixed container size,
         // clipping to bounds, and last the determinate drawing.
         CanvasLayouts.canvas(composer, WavyDrawModifiers.determinate(BorderModifiers.clipToBounds(BorderFactory.size(SemanticsModifiers.semantics(bounded, true, (Function1)semanticsBlock), IndicatorDefaults.containerWidth, IndicatorDefaults.containerHeight)), progress, resolvedAmplitude, color, trackColor, resolvedStroke, resolvedTrackStroke, gapSize, height, phaseOffset, cornerRadius));
      } else {
         composer.skipToGroupEnd();
         resolvedStroke = stroke;
         resolvedTrackStroke = trackStroke;
         resolvedAmplitude = amplitude;
      }

      // A null scope means nothing can restart this group, so no replay block is stored.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The stored values are the resolved ones, including any defaults written into gapSize,
         // height, phaseOffset and cornerRadius.
         scope.block = new LinearIndicatorUpdate(progress, modifier, color, trackColor, resolvedStroke, resolvedTrackStroke, gapSize, height, resolvedAmplitude, phaseOffset, cornerRadius, changed);
      }

   }

   /**
    * Indeterminate variant: modifier, color and trackColor are compared, and the remaining
    * parameter bits come from a fixed mask.
    */
   public static final void LinearWavyProgressIndicator(Modifier modifier, long color, long trackColor, StrokeStyle stroke, StrokeStyle trackStroke, float gapSize, float waveLength, float amplitude, float phaseOffset, Composer composer, int changed) {
      // Keyframe values: each animated fraction runs from 0 to 1.
      Float startFraction = 0.0F;
      Float endFraction = 1.0F;
      composer.startRestartGroup(-2070567281);
      int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(color) ? 32 : 16) | (composer.changed(trackColor) ? 256 : 128) | 0x2592400;
      StrokeStyle resolvedStroke;
      StrokeStyle resolvedTrackStroke;
      if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.skipping()) {
            composer.skipToGroupEnd();
            resolvedStroke = stroke;
            resolvedTrackStroke = trackStroke;
         } else {
            // Defaults: both strokes are 4 units in pixels, amplitude and phaseOffset both take
            // IndicatorDefaults.wavyPhaseOffset, and waveLength becomes 1.
            float defaultOffset = IndicatorDefaults.defaultPhaseOffset;
            LocalKey localDensity = LocalProviders.localDensity;
            float strokeWidth = ((ScreenDensity)composer.consume(localDensity)).toPx(4.0F);
            resolvedStroke = new StrokeStyle(strokeWidth, 0.0F, 1, 0, 26);
            float trackStrokeWidth = ((ScreenDensity)composer.consume(localDensity)).toPx(4.0F);
            resolvedTrackStroke = new StrokeStyle(trackStrokeWidth, 0.0F, 1, 0, 26);
            gapSize = IndicatorDefaults.gapSize;
            amplitude = IndicatorDefaults.wavyPhaseOffset;
            phaseOffset = amplitude;
            waveLength = 1.0F;
         }

         composer.endDefaults();
         // One transition drives all four animated values, which keeps them in step.
         RepeatingTransition transition = BitmapDecoder.rememberTransition("LinearWavyProgressIndicatorProgress", composer, 0);
         EasingCurve easing = EasingCurves.keyframeEasing;
         KeyframeBuilder firstHeadFrames = new KeyframeBuilder();
         // Each of the four keyframe sets spans a 1750 ms cycle, and the keyframe easing applies
         // from its 0 frame.
         firstHeadFrames.duration = 1750;
         Keyframe firstHeadStart = firstHeadFrames.at(startFraction, 0);
         EasingCurve keyframeEasing = EasingCurves.keyframeEasing;
         firstHeadStart.easing = keyframeEasing;
         // First head: 0 at 0 ms rising to 1 at 1000 ms.
         firstHeadFrames.at(endFraction, 1000);
         Unit unit = Unit.INSTANCE;
         AnimatedValue firstHead = BitmapDecoder.animateFloat(transition, 0.0F, 1.0F, Animations.infiniteRepeatable(new KeyframeAnimation(firstHeadFrames), null, 6), "LinearWavyProgressIndicatorFirstHead", composer, 29112, 0);
         KeyframeBuilder firstTailFrames = new KeyframeBuilder();
         firstTailFrames.duration = 1750;
         // The first tail trails by 250 ms (250 to 1250 ms); the second head runs 650 to 1500 ms
         // and the second tail 900 to 1750 ms.
         firstTailFrames.at(startFraction, 250).easing = keyframeEasing;
         firstTailFrames.at(endFraction, 1250);
         AnimatedValue firstTail = BitmapDecoder.animateFloat(transition, 0.0F, 1.0F, Animations.infiniteRepeatable(new KeyframeAnimation(firstTailFrames), null, 6), "LinearWavyProgressIndicatorFirstTail", composer, 29112, 0);
         KeyframeBuilder secondHeadFrames = new KeyframeBuilder();
         secondHeadFrames.duration = 1750;
         secondHeadFrames.at(startFraction, 650).easing = keyframeEasing;
         secondHeadFrames.at(endFraction, 1500);
         AnimatedValue secondHead = BitmapDecoder.animateFloat(transition, 0.0F, 1.0F, Animations.infiniteRepeatable(new KeyframeAnimation(secondHeadFrames), null, 6), "LinearWavyProgressIndicatorSecondHead", composer, 29112, 0);
         KeyframeBuilder secondTailFrames = new KeyframeBuilder();
         secondTailFrames.duration = 1750;
         secondTailFrames.at(startFraction, 900).easing = keyframeEasing;
         secondTailFrames.at(endFraction, 1750);
         AnimatedValue secondTail = BitmapDecoder.animateFloat(transition, 0.0F, 1.0F, Animations.infiniteRepeatable(new KeyframeAnimation(secondTailFrames), null, 6), "LinearWavyProgressIndicatorSecondTail", composer, 29112, 0);
         Modifier indicatorModifier = BorderModifiers.clipToBounds(BorderFactory.size(SemanticsModifiers.semantics(modifier.then(CommonModifiers.center), true, new SemanticsBlock(26)), IndicatorDefaults.containerWidth, IndicatorDefaults.containerHeight));
         // Each provider is remembered and rebuilt only when its animated value object changes, so
         // the same function instances reach the draw modifier across recompositions.
         boolean firstHeadChanged = composer.changed(firstHead);
         Object firstHeadValue = composer.rememberedValue();
         EmptyMarker empty = ComposerKeys.empty;
         if (firstHeadChanged || firstHeadValue == empty) {
            firstHeadValue = new LinearWavyInvoker(firstHead, 8);
            composer.updateRememberedValue(firstHeadValue);
         }

         Function0 firstHeadProvider = (Function0)firstHeadValue;
         boolean firstTailChanged = composer.changed(firstTail);
         Object firstTailValue = composer.rememberedValue();
         if (firstTailChanged || firstTailValue == empty) {
            firstTailValue = new LinearWavyInvoker(firstTail, 9);
            composer.updateRememberedValue(firstTailValue);
         }

         Function0 firstTailProvider = (Function0)firstTailValue;
         boolean secondHeadChanged = composer.changed(secondHead);
         Object secondHeadValue = composer.rememberedValue();
         if (secondHeadChanged || secondHeadValue == empty) {
            secondHeadValue = new LinearWavyInvoker(secondHead, 10);
            composer.updateRememberedValue(secondHeadValue);
         }

         Function0 secondHeadProvider = (Function0)secondHeadValue;
         boolean secondTailChanged = composer.changed(secondTail);
         Object secondTailValue = composer.rememberedValue();
         if (secondTailChanged || secondTailValue == empty) {
            secondTailValue = new LinearWavyInvoker(secondTail, 11);
            composer.updateRememberedValue(secondTailValue);
         }

         Function0 secondTailProvider = (Function0)secondTailValue;
         // clamp to [0, 1]
         float clampedWaveLength;
         // e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0, while values already in range pass through.
         if (waveLength < 0.0F) {
            clampedWaveLength = 0.0F;
         } else {
            clampedWaveLength = waveLength;
         }

         if (clampedWaveLength > 1.0F) {
            clampedWaveLength = 1.0F;
         }

         CanvasLayouts.canvas(composer, WavyDrawModifiers.indeterminate(indicatorModifier, firstHeadProvider, firstTailProvider, secondHeadProvider, secondTailProvider, color, trackColor, resolvedStroke, resolvedTrackStroke, gapSize, clampedWaveLength, amplitude, phaseOffset));
      } else {
         composer.skipToGroupEnd();
         resolvedStroke = stroke;
         resolvedTrackStroke = trackStroke;
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block gets the unclamped waveLength, so a replay clamps it again.
         scope.block = new ForwardingComposeLambda(modifier, color, trackColor, resolvedStroke, resolvedTrackStroke, gapSize, waveLength, amplitude, phaseOffset, changed);
      }

   }

   static {
      // Both specs are 500 ms with no delay and differ only in easing.
      PrimarySpec = Animations.tween(500, 0, Easings.emphasized, 2);
      SecondarySpec = Animations.tween(500, 0, Easings.standard, 2);
   }
}
