package com.renvilor.vyxelapps.crash;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

// Crash reporting plumbing: serializes crash reports to JSON and exposes the
// configured token.
public final class CrashReports {
    public static final CrashReports INSTANCE = new CrashReports();
    private static final Gson gson = new Gson();
    private static final String configuredToken;
    public static final int $stable;

    static {
        configuredToken = "";
        $stable = 8;
    }

    private CrashReports() {}

    /**
     * Returns the value fixed in the static initializer; nothing here changes it.
     */
    public static String getConfiguredToken() {
        return configuredToken;
    }

    // Serialize a CrashReport to a JSON string, or null if it cannot be turned into a map.
    public static String serializeReport(AppViewModel.CrashReport report) {
        report.getClass();
        AppViewModel.INSTANCE.getClass();
        LinkedHashMap map = AppViewModel.toMap(report);
        if (map != null) {
            return gson.toJson(map);
        }
        return null;
    }
}
