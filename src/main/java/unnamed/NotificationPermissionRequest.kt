/*
 * Asks for notification permission only on Android 13 or newer, and only when it is not already
 * granted, through the activity's launcher.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.renvilor.vyxelapps.MainActivity

fun MainActivity.requestNotificationPermission() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return
    MainActivity.notificationPermissionLauncher(this).launch(Manifest.permission.POST_NOTIFICATIONS)
}
