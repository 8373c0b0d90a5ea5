package com.renvilor.vyxelapps;

/** The build's constants, as the manifest states them (the build has no generator for this class). */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";

    private BuildConfig() {}
}
