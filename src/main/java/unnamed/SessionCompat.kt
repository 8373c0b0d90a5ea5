package unnamed

import android.content.pm.PackageInstaller
import androidx.annotation.RequiresApi

/** Session parameters that need a newer Android than the app's minimum. */
object SessionCompat {
    /** Lets an update of an app this store installed go through without the user's confirmation (API 31). */
    @RequiresApi(31)
    fun applyApi31Params(params: PackageInstaller.SessionParams) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
    }
}
