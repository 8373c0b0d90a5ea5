/*
 * A singleton whose single operation copies files for an install by running an InstallFilesSession
 * on the IO dispatcher.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FileCopier {
    public static final FileCopier INSTANCE;
    public static final int $stable = 0;
    private static final int COPY_BUFFER = 1048576;

    private FileCopier() {

    }

    /**
     * Suspends through pit as the continuation; the result is what withContext returns, which is
     * either the session's result or a suspension marker.
     */
    public static Object copyFiles(Context context, ArrayList copies, String destDir, PackageInstallTask pit) {
        return BuildersKt.withContext(Dispatchers.getIO(), new InstallFilesSession(context, copies, destDir, null), pit);
    }

    static {
        FileCopier fileCopier = new FileCopier();
        INSTANCE = fileCopier;
    }
}
