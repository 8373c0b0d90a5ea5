/*
 * Supplies, as a callable, the settings preferences file inside the application's private files
 * directory.
 */
package unnamed

import android.content.Context
import java.io.File

class AppPathProvider(private val context: Context) : () -> File? {
    override fun invoke(): File? =
        File(context.applicationContext.filesDir, "datastore/vyxel_settings.preferences_pb")
}
