/*
 * Named flag keyed by a string. Every instance adds itself to a shared static registry when it is
 * constructed, and isAllowed checks the key against FeatureOverrides.allowedKeys.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
    public static final HashSet registry = new HashSet();
    public final String key;
    public final String name;

    public FeatureFlag(String name, String key) {
        this.name = name;
        this.key = key;
        registry.add(this);
    }

    public abstract boolean isEnabledByDefault();

    public boolean isAllowed() {
        HashSet allowed = FeatureOverrides.allowedKeys;
        String key = this.key;
        // Allowed when the plain key is listed. On eng or userdebug builds, a listed key + ":dev"
        // also allows it: key "a" with only "a:dev" listed is allowed there but not on other
        // builds.
        if (!allowed.contains((Object)key) && (!"eng".equals(Build.TYPE) && !"userdebug".equals(Build.TYPE) || !allowed.contains((Object)(key + ":dev")))) {
            return false;
        }
        return true;
    }
}
