/*
 * Function that returns a copy of an install state with its name and status replaced; the id picks
 * the variant.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConfigUpdater implements Function1 {
    public final int id;
    public final String name;
    public final FileExporter.Option status;

    public ConfigUpdater(String str, FileExporter.Option option, int i) {
        this.id = i;
        this.name = str;
        this.status = option;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // When no name was given, this variant uses the state's own package name instead.
            case 0:
                InstallState installState = (InstallState) obj;
                String str = this.name;
                if (str == null) {
                    str = ((InstallState) obj).getPackageName();
                }
                return InstallState.copy(installState, false, null, null, null, null, null, null, false, str, null, null, null, this.status, false, 5567);
            default:
                // Any other id copies the name as given, null included, and passes a different
                // mask to copy.
                return InstallState.copy((InstallState) obj, false, null, null, null, null, null, null, false, this.name, null, null, null, this.status, false, 7679);
        }
    }
}
