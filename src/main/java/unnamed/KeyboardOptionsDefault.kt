/*
 * A stateless value type whose instances all compare equal and share one hash; it describes itself
 * with fixed KeyboardOptions-style text, and DEFAULT holds a shared instance.
 */
package unnamed

public class KeyboardOptionsDefault {

    public override fun toString(): String {
        return "KeyboardOptions(capitalization=" + "Unspecified" + ", autoCorrectEnabled=null, keyboardType=" +
            DescriptorFactory.keyboardTypeLabel(0) + ", imeAction=" + "Unspecified" +
            ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
    }

    
    public override fun hashCode(): Int {
        // Built only from constants, so every instance gets the same hash, as equals requires.
        return HashUtils.combineHash(-1, HashUtils.combineHash(0, (-1).hashCode() * 961, 31), 29791)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptionsDefault) return false
        // With no state to compare, any two instances are equal.
        return true
    }

    public companion object {
        @JvmField
        public val DEFAULT: KeyboardOptionsDefault = KeyboardOptionsDefault()
    }
}
