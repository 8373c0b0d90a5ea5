package unnamed

/**
 * Lambda that opens and closes a composition group and always yields the same value.
 */
class ConstantInvokeLambda(@JvmField val wrappedValue: EnterEffect) :
    (EqualityPair, UiComposer, Int) -> EnterEffect {
    override operator fun invoke(s: EqualityPair, c: UiComposer, changed: Int):
        EnterEffect {
        c.startGroup(955869654)
        c.endGroup(false)
        return wrappedValue
    }
}
