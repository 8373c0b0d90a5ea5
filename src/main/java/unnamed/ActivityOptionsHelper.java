/*
 * Static helpers that change a caller-supplied platform options or session-parameters object in
 * place, each setting one mode or flag and returning nothing.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.pm.PackageInstaller;

public abstract class ActivityOptionsHelper {

        public static void setBackgroundStartModeAllowIfVisible(ActivityOptions activityOptions) {
            activityOptions.setPendingIntentBackgroundActivityStartMode(4);
        }

        public static void requestUpdateOwnership(PackageInstaller.SessionParams params) {
            // Always passes true, so this helper cannot turn the request off.
            params.setRequestUpdateOwnership(true);
        }

        public static void setBackgroundStartModeAllow(ActivityOptions activityOptions) {
            activityOptions.setPendingIntentBackgroundActivityStartMode(1);
        }
}
