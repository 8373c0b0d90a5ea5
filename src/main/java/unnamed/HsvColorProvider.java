/*
 * Supplies a color on demand: each invoke reads the current hue, saturation and brightness from
 * three states and turns them into an opaque ARGB int with Color.HSVToColor. It then wraps the
 * converted long in a ColorValue.
 */
package unnamed;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;

public final class HsvColorProvider implements Function0 {
   final MutableState hueDelegate;
   final MutableState saturationDelegate;
   final MutableState brightnessDelegate;

   public HsvColorProvider(MutableState hueDelegate, MutableState saturationDelegate, MutableState brightnessDelegate) {
      this.hueDelegate = hueDelegate;
      this.saturationDelegate = saturationDelegate;
      this.brightnessDelegate = brightnessDelegate;
   }

   @Override
   public final Object invoke() {
      State hue = this.hueDelegate;
      int stable = NumberFormatter.stable;
      // HSVToColor expects hue in degrees, 0 to 360, and saturation and value in 0 to 1.
      long color = ColorConversions.toColorValue(Color.HSVToColor(new float[]{((Number)hue.getValue()).floatValue(), ((Number)this.saturationDelegate.getValue()).floatValue(), ((Number)this.brightnessDelegate.getValue()).floatValue()}));
      return new ColorValue(color);
   }
}
