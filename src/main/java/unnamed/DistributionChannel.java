/*
 * A fixed set of twelve distribution channels, each pairing a display label with a colour value
 * held as a long. The Kotlin entries list is built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DistributionChannel {
    GITHUB("GitHub", 4280559918L),
    GITLAB("GitLab", 4294733094L),
    CODEBERG("Codeberg", 4280387024L),
    FDROID("F-Droid", 4279858898L),
    IZZY("IzzyOnDroid", 4279060385L),
    FLATHUB("Flathub", 4293848814L),
    WINGET("Winget", 4294957414L),
    APTOIDE("Aptoide", 4294278144L),
    MODULE("Module", 4288375775L),
    ZEALOT("Zealot", 4282345361L),
    DSTORE("D-Store", 4290286638L),
    PLAY("Play", 4278290271L);
    
    private final long colorHex;
    private final String label;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    DistributionChannel(String label, long colorHex) {
        this.label = label;
        this.colorHex = colorHex;
    }

    /** The name the source chips show. */
    public String getLabel() {
        return label;
    }

    /** The sources enabled when the settings hold none: every channel, as in Settings' default. */
    public static java.util.List<DistributionChannel> defaultSources() {
        // Every call returns the same list instance, in declaration order from GITHUB to PLAY.
        return entries;
    }
}
