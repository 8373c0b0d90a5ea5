package unnamed

import androidx.compose.runtime.Composer

/** The account tab, as the tab host calls it from code in compiled form (with its composer). */
object AccountScreens {
    /** [unnamed.AccountScreen]: [onSave] gets the edited profile, [onPayments] opens the payments. */
    @JvmStatic
    fun AccountScreen(
        profile: UserProfile,
        onSave: (Any?) -> Unit,
        onBack: () -> Unit,
        onPayments: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.composeWith { unnamed.AccountScreen(profile, onSave, onBack, onPayments) }
}
