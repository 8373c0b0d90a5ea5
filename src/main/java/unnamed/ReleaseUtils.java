/*
 * Helpers for choosing releases. They parse ISO timestamps to epoch milliseconds, guess from name,
 * description and topics whether a project is an app rather than a library or learning resource,
 * and reduce names to lowercase words. They also pick the one .apk asset from a release's assets
 * that best suits this device.
 */
package unnamed;

import android.os.Build;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class ReleaseUtils {
    public static final int ZERO;
    /**
     * Matches runs of characters that are neither Unicode letters nor digits.
     */
    private static final Regex NonAlphanumeric;

    /**
     * Null input, blank input, and text that neither parser accepts all return 0.
     */
    public static final long parseTimestamp(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return 0L;
        }
        try {
            return Instant.parse(str).toEpochMilli();
        } catch (Throwable e) {
            // Fall back to an offset date-time when the text is not a plain instant
            try {
                return OffsetDateTime.parse(str).toInstant().toEpochMilli();
            } catch (Throwable e2) {
                return 0L;
            }
        }
    }

    /**
     * A whole-word match of any listed term in the lowercased name, description and topics, joined
     * by spaces, marks the project as not an app; a null description counts as empty. For example,
     * "my-sdk" matches sdk because the hyphen is a word boundary, while "sdkman" does not.
     */
    public static final boolean isAppProject(String name, String description, List topics) {
        if (description == null) {
            description = "";
        }
        return !new Regex("\\b(library|sdk|plugin|sample|demo|tutorial|awesome|template|boilerplate|cheatsheet|roadmap|interview|course|book|dotfiles|wrapper|binding)\\b").containsMatchIn((name + " " + ((Object) description) + " " + CollectionsKt.joinToString(topics, " ", "", "", -1, "...", null)).toLowerCase(Locale.ROOT));
    }

    /**
     * Each run of non-letter, non-digit characters collapses to one space and the ends are
     * trimmed, so "My_App-2!" becomes "my app 2".
     */
    public static final String normalize(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        return StringsKt.trim(NonAlphanumeric.replace(lowerCase, " ")).toString();
    }

    /**
     * Keeps only names ending in ".apk", checked case-sensitively. It returns null when there are
     * none and returns the single APK directly when there is only one.
     */
    public static final ReleaseAsset2 pickApk(ArrayList assets) {
        ArrayList apks = new ArrayList();
        for (Object asset : assets) {
            if (StringsKt.endsWith(((ReleaseAsset2) asset).getName(), ".apk", false)) {
                apks.add(asset);
            }
        }
        if (apks.isEmpty()) {
            return null;
        }
        if (apks.size() == 1) {
            return (ReleaseAsset2) CollectionsKt.first(apks);
        }
        // Debug, test and unsigned builds are dropped only when at least one other APK remains.
        Regex regex = new Regex("debug|androidTest|unsigned", RegexOption.IGNORE_CASE);
        ArrayList filtered = new ArrayList();
        for (Object asset : apks) {
            if (!regex.containsMatchIn(((ReleaseAsset2) asset).getName())) {
                filtered.add(asset);
            }
        }
        if (!filtered.isEmpty()) {
            apks = filtered;
        }
        // A null ABI array is treated as empty; each ABI takes the first asset in list order whose
        // name contains it, case-sensitively.
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        if (supportedAbis == null) {
            supportedAbis = new String[0];
        }
        // Prefer an asset built for one of the device's ABIs, in the device's order
        for (String abi : supportedAbis) {
            Iterator iterator = apks.iterator();
            Object match;
            while (true) {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
                ReleaseAsset2 asset = (ReleaseAsset2) match;
                String name = asset.getName();
                if (StringsKt.contains(name, abi, false)) {
                    break;
                }
            }
            ReleaseAsset2 abiAsset = (ReleaseAsset2) match;
            if (abiAsset != null) {
                return abiAsset;
            }
        }
        // Next in line are names containing "universal", then names containing "all", both as
        // case-sensitive substring matches.
        Iterator universalIterator = apks.iterator();
        Object universal;
        while (true) {
            if (!universalIterator.hasNext()) {
                universal = null;
                break;
            }
            universal = universalIterator.next();
            String name = ((ReleaseAsset2) universal).getName();
            if (StringsKt.contains(name, "universal", false)) {
                break;
            }
        }
        ReleaseAsset2 universalAsset = (ReleaseAsset2) universal;
        if (universalAsset != null) {
            return universalAsset;
        }
        Iterator allIterator = apks.iterator();
        Object all;
        while (true) {
            if (!allIterator.hasNext()) {
                all = null;
                break;
            }
            all = allIterator.next();
            String name = ((ReleaseAsset2) all).getName();
            if (StringsKt.contains(name, "all", false)) {
                break;
            }
        }
        ReleaseAsset2 allAsset = (ReleaseAsset2) all;
        if (allAsset != null) {
            return allAsset;
        }
        // Otherwise take the largest asset
        Iterator sizeIterator = apks.iterator();
        Object largest;
        if (!sizeIterator.hasNext()) {
            largest = null;
        } else {
            Object first = sizeIterator.next();
            if (!sizeIterator.hasNext()) {
                largest = first;
            } else {
                ReleaseAsset2 firstAsset = (ReleaseAsset2) first;
                long size = firstAsset.getSize();
                largest = first;
                do {
                    Object candidate = sizeIterator.next();
                    ReleaseAsset2 candidateAsset = (ReleaseAsset2) candidate;
                    long candidateSize = candidateAsset.getSize();
                    if (size < candidateSize) {
                        largest = candidate;
                        size = candidateSize;
                    }
                } while (sizeIterator.hasNext());
            }
        }
        ReleaseAsset2 largestAsset = (ReleaseAsset2) largest;
        if (largestAsset == null) {
            return (ReleaseAsset2) CollectionsKt.first(apks);
        }
        return largestAsset;
    }

    static {
        ZERO = 0;
        NonAlphanumeric = new Regex("[^\\p{L}\\p{N}]+");
    }
}
