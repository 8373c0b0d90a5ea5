/*
 * Builds an encoded description of the device for a query string, from its SDK level, screen size
 * class, OpenGL ES version, supported ABIs, leanback support and a bucketed screen density. The
 * string is computed lazily, once per instance, and then reused. It is Base64-encoded, and some
 * characters are replaced or removed. The companion holds a user agent made from the build's
 * version name.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.Base64
import com.renvilor.vyxelapps.BuildConfig

class DeviceQuery(private val context: Context, internal val service: AppUpdatesApi) {

    internal val query by lazy {
        // these call below return the values we need for max sdk filtering
        val maxScreenIndex = maxScreenResolution
        val maxSdk = Build.VERSION.SDK_INT
        // Indexed by the masked screen layout size: 0 (undefined) gives notfound, and
        // SCREENLAYOUT_SIZE_LARGE (3) gives large.
        val maxScreen = listOf("notfound", "small", "normal", "large", "xlarge")
        val gles = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo.glEsVersion
        val myCPU = Build.SUPPORTED_ABIS.joinToString(separator = ",")
        val leanback = if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) 1 else 0
        // The ifs run in ascending order, so the last one that passes sets the value, and a
        // density rounds up to the next bucket: 420 dpi passes > 320 but not > 480, so it becomes
        // 480, and 200 dpi becomes 213.
        var myDensity = 120
        val metrics = Resources.getSystem().displayMetrics
        if (metrics.densityDpi > 120) { // mdpi
            myDensity = 160
        }
        if (metrics.densityDpi > 160) { // tv
            myDensity = 213
        }
        if (metrics.densityDpi > 213) { // hdpi
            myDensity = 240
        }
        if (metrics.densityDpi > 240) { // xhdpi
            myDensity = 320
        }
        if (metrics.densityDpi > 320) { // xxhdpi
            myDensity = 480
        }
        if (metrics.densityDpi > 480) { // xxxhdpi
            myDensity = 640
        }
        val query = "maxSdk=$maxSdk" +
                "&maxScreen=${maxScreen[maxScreenIndex]}" +
                "&maxGles=$gles" +
                "&myCPU=$myCPU" +
                "&leanback=$leanback" +
                "&myDensity=$myDensity"

        // Base64.DEFAULT pads with = and wraps lines with \n. Both are removed here, and / and +
        // become * and _.
        Base64.encodeToString(query.toByteArray(), Base64.DEFAULT)
            .replace("=", "")
            .replace("/", "*")
            .replace("+", "_")
            .replace("\n", "")
    }

    companion object {

        val UserAgent by lazy { "v" + BuildConfig.VERSION_NAME }

        /**
         * Keeps only the size bits of screenLayout, which is used above as the index into
         * maxScreen.
         */
        private val maxScreenResolution: Int
            get() {
                val screenLayout = Resources.getSystem().configuration.screenLayout
                return screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            }
    }
}
