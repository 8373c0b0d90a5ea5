/*
 * Describes an Int animation by a min value, a max value and an easing. create builds a FixedSpec
 * from these three without using providers, and equality and hash use all three fields.
 */
package unnamed

public class Spec(
    public val minValue: Int,
    public val maxValue: Int = 0,
    public val easing: Interpolator2<Int> = Defaults2.DefaultColor
) : AnimationSpecBase {
    override fun create(providers: KeyedProviders): AnimationSpec2<Int> {
        return FixedSpec(this.minValue, this.maxValue, this.easing)
    }

    public override fun equals(other: Any?): Boolean {
        if (other is Spec) {
            return other.minValue == this.minValue && other.maxValue == this.maxValue && other.easing == this.easing
        }
        return false
    }

    public override fun hashCode(): Int {
        return ((this.minValue * 31) + this.easing.hashCode()) * 31 + this.maxValue
    }
}
