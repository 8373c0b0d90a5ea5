/*
 * Handler that toggles the family stored in a MutableState between one entry and nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FamilySelectionAction implements Function0 {
   final boolean $selected;
   final String $entry;
   final MutableState $family$delegate;

   public FamilySelectionAction(boolean selected, String entry, MutableState familyDelegate) {
      this.$selected = selected;
      this.$entry = entry;
      this.$family$delegate = familyDelegate;
   }

   @Override
   public final Object invoke() {
      MutableState familyState = this.$family$delegate;
      String value;
      // Choosing an entry that is already selected clears the state to null; otherwise the entry
      // becomes the new value. For example, selected true with entry "A" stores null.
      if ($selected) {
         value = null;
      } else {
         value = $entry;
      }

      int indexNone = ModulesScreen.INDEX_NONE;
      familyState.setValue(value);
      return Unit.INSTANCE;
   }
}
