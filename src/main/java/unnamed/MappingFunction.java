/*
 * One Function1 class whose mode, fixed at construction, selects one of thirty mappings: building
 * prefixed id strings, tidying or extracting text, testing PackageInfo, reading RepoSettings hex
 * getters, forcing a graphics layer's compositing strategy, or producing altered AppDetails
 * copies. Some cases return directly; the others store into result, which is returned after the
 * switch.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.gson.JsonElement;

import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class MappingFunction implements Function1 {
   public final int mode;

   public MappingFunction(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (mode) {
         case 0: {
            TrackedApp app = (TrackedApp)input;
            // Joins "tracked:" with the app id through HashUtil.join.
            return HashUtil.join("tracked:", app.getId());
         }
         case 1: {
            String text = (String)input;
            result = text;
            // Upper-cases only the first character, using Locale.ROOT, so "apps" becomes "Apps".
            // An empty string is returned as is.
            if (text.length() > 0) {
               String first = String.valueOf(text.charAt(0));
               first = first.toUpperCase(Locale.ROOT);
               result = first + text.substring(1);
            }
            break;
         }
         case 2: {
            JsonElement element = (JsonElement)input;
            Object value;
            try {
               // Takes the first array element as a string. Input that is not an array, an empty
               // array or an element that cannot be read as a string all end up as the empty
               // string.
               value = Result.constructor_impl(element.getAsJsonArray().get(0).getAsString());
            } catch (Throwable e) {
               value = Result.constructor_impl(ResultKt.createFailure(e));
            }
            if (Result.isFailure_impl(value)) {
               value = "";
            }
            return (CharSequence)value;
         }
         case 3: {
            MatchResult match = (MatchResult)input;
            // Returns capture group 1; cases 3 and 4 are identical. get(1) throws if the pattern
            // has no first group.
            result = (String)match.getGroupValues().get(1);
            break;
         }
         case 4: {
            MatchResult match = (MatchResult)input;
            result = (String)match.getGroupValues().get(1);
            break;
         }
         case 5: {
            String text = (String)input;
            // Trims whitespace first, then strips leading and trailing double quotes, single
            // quotes and angle brackets. For example, "  <\"x\"> " becomes x, while " < x > "
            // becomes " x " because whitespace is not trimmed again.
            result = StringsKt.trim(StringsKt.trim(text).toString(), new char[]{'"', '\'', '<', '>'});
            break;
         }
         case 6: {
            String text = (String)input;
            // True for any string with at least one non-whitespace character.
            return !StringsKt.isBlank(text);
         }
         case 7:
            result = AppFormat.format((String)input);
            break;
         case 8: {
            ApplicationInfo applicationInfo = ((PackageInfo)input).applicationInfo;
            // Bit 0x1 is ApplicationInfo.FLAG_SYSTEM, so this is true for non-system packages. A
            // missing applicationInfo counts as flags 0 and yields true.
            return ((applicationInfo != null ? applicationInfo.flags : 0) & 1) == 0;
         }
         case 9: {
            ApplicationInfo applicationInfo = ((PackageInfo)input).applicationInfo;
            // Bit 0x80 is ApplicationInfo.FLAG_UPDATED_SYSTEM_APP; the result is true unless that
            // flag is set.
            return ((applicationInfo != null ? applicationInfo.flags : 0) & 0x80) == 0;
         }
         case 10: {
            ApplicationInfo applicationInfo = ((PackageInfo)input).applicationInfo;
            // True unless applicationInfo exists and is disabled, so missing info counts as
            // enabled.
            return !(applicationInfo != null && !applicationInfo.enabled);
         }
         case 11:
            // Cases 11, 12, 14, 15, 17 and 18 each return one hex getter of RepoSettings.
            result = ((RepoSettings)input).getAccentHex();
            break;
         case 12:
            result = ((RepoSettings)input).getSecondaryHex();
            break;
         case 13: {
            GraphicsLayerState layer = (GraphicsLayerState)input;
            // Writes strategy 1 and sets the 0x8000 change bit only when the strategy differs, so
            // a second call on the same layer changes nothing.
            if (layer.compositingStrategy != 1) {
               layer.changedFlags |= 0x8000;
               layer.compositingStrategy = 1;
            }

            return Unit.INSTANCE;
         }
         case 14:
            result = ((RepoSettings)input).getTertiaryHex();
            break;
         case 15:
            result = ((RepoSettings)input).getBgHex();
            break;
         case 16:
            result = ((CustomRepo)input).getId();
            break;
         case 17:
            result = ((RepoSettings)input).getSurfaceHex();
            break;
         case 18:
            result = ((RepoSettings)input).getOnSurfaceHex();
            break;
         case 19:
            // Cases 19 and 21 to 28, and the default, each return the result of
            // AppDetails.copy$default with the literal arguments and final mask shown.
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, false, null, null, null, null, null, false, 29631);
            break;
         case 20: {
            String text = (String)input;
            String lower = text.toLowerCase(Locale.ROOT);
            // Lower-cases with Locale.ROOT, passes the result with " " and "-" to StringsKt.M,
            // then joins "topic:" in front.
            result = HashUtil.join("topic:", StringsKt.M(lower, " ", "-"));
            break;
         }
         case 21:
            // Cases 21, 24 and 25 pass identical arguments, with true in the eighth position.
            // Cases 22 and 23 likewise match each other.
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, true, null, null, null, null, null, false, 32639);
            break;
         case 22:
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, false, null, null, null, null, null, true, 16319);
            break;
         case 23:
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, false, null, null, null, null, null, true, 16319);
            break;
         case 24:
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, true, null, null, null, null, null, false, 32639);
            break;
         case 25:
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, true, null, null, null, null, null, false, 32639);
            break;
         case 26:
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, false, null, null, null, null, null, false, 30655);
            break;
         case 27:
            // Supplies a literal message in the eleventh position; the default case does the same
            // with different text and mask.
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, false, null, "Download failed.", null, null, null, false, 29631);
            break;
         case 28:
            // The only case that passes true as the first argument.
            result = AppDetails.copy$default((AppDetails)input, true, null, null, null, null, null, null, false, null, null, null, null, null, false, 31742);
            break;
         default:
            result = AppDetails.copy$default((AppDetails)input, false, null, null, null, null, null, null, false, null, "Could not load release info.", null, null, null, false, 31742);
      }

      return result;
   }
}
