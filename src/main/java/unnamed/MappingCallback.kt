package unnamed

/** A change to one app's [InstallState], by kind: 24 shows it installed (after a silent install). */
class MappingCallback(private val kind: Int) : (InstallState) -> InstallState {
    override fun invoke(state: InstallState): InstallState = when (kind) {
        24 -> state.copy(isInstalled = true, deviceInstalled = true)
        else -> state
    }
}
