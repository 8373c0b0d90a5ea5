package unnamed

import java.util.Locale

object NumberFormatter {
    /**
     * Picks the largest unit below the value, so 1_500 becomes 1.5 with "k" and 2_000_000 becomes
     * 2 with "M"; values under 1_000, negatives included, print unchanged.
     */
    fun formatCompactCount(value: Long): String {
        return when {
            value < 1_000L -> value.toString()
            value < 1_000_000L -> formatScaled(value / 1_000.0, "k")
            value < 1_000_000_000L -> formatScaled(value / 1_000_000.0, "M")
            value < 1_000_000_000_000L -> formatScaled(value / 1_000_000_000.0, "B")
            else -> formatScaled(value / 1_000_000_000_000.0, "T")
        }
    }

    /**
     * The first match wins, so "x86_64" is tested before "x86", which it also contains; returns
     * null when nothing matches.
     */
    fun detectAbi(filename: String): String? {
        val lower = filename.lowercase()
        return when {
            lower.contains("arm64-v8a") || lower.contains("aarch64") -> "arm64-v8a"
            lower.contains("armeabi-v7a") || lower.contains("armv7") || lower.contains("arm32") -> "armeabi-v7a"
            lower.contains("x86_64") || lower.contains("_x64-") -> "x86_64"
            lower.contains("x86") -> "x86"
            lower.contains("universal") -> "universal"
            else -> null
        }
    }

    // Guesses the supported platforms from the repository's name, description, language and source.
    fun getPlatforms(repo: GitHubRepo): List<Platform> {
        // Lowercasing makes every keyword test below a plain substring check; a null description
        // adds nothing.
        val ctx = "${AppFormat.displayName(repo)} ${repo.description.orEmpty()}".lowercase()
        val lang = repo.language?.lowercase().orEmpty()
        // The blocks are independent, so the list may hold several platforms or none, in the fixed
        // order Android, Windows, Linux, iOS, TV.
        return buildList {
            if (
                repo.source == DistributionChannel.FDROID
                || repo.source == DistributionChannel.IZZY
                || "android" in ctx || "apk" in ctx
                || lang == "kotlin" || lang == "java" || lang == "dart"
            ) {
                add(Platform.ANDROID)
            }
            if (
                repo.source == DistributionChannel.WINGET
                || "windows" in ctx || "win32" in ctx || "winforms" in ctx || "uwp" in ctx
                || lang == "c#" || lang == "autohotkey" || lang == "powershell"
                || lang == "visual basic .net"
            ) {
                add(Platform.WINDOWS)
            }
            if (
                repo.source == DistributionChannel.FLATHUB
                || "linux" in ctx || "debian" in ctx || "ubuntu" in ctx
                || "flatpak" in ctx || "snap" in ctx || "gtk" in ctx || "kde" in ctx
            ) {
                add(Platform.LINUX)
            }
            if (
                "ios" in ctx || "iphone" in ctx || "ipad" in ctx
                || "macos" in ctx || "mac os" in ctx || "swiftui" in ctx
                || lang == "swift" || lang == "objective-c"
            ) {
                add(Platform.IOS)
            }
            // The spaces around "tv" make it match only as a separate word, not at the very start
            // or end of ctx.
            if (
                "android tv" in ctx || " tv " in ctx || "firetv" in ctx
                || "fire tv" in ctx || "leanback" in ctx || "television" in ctx
            ) {
                add(Platform.TV)
            }
        }
    }

    /**
     * Decimal units with integer division: 1_500_000 gives "1 MB".
     */
    fun formatFileSize(bytesOrUnknown: Long): String = when {
        bytesOrUnknown >= 1_000_000L -> "${bytesOrUnknown / 1_000_000L} MB"
        bytesOrUnknown >= 1_000L -> "${bytesOrUnknown / 1_000L} KB"
        else -> "$bytesOrUnknown B"
    }

    /**
     * Truncates to one decimal: 1_250 gives thousands 1 and rem 2, so "1.2k"; 2_000 gives "2.0k".
     */
    fun formatDownloads(value: Int): String = when {
        value >= 1_000 -> {
            val thousands = value / 1_000
            val rem = (value % 1_000) / 100
            "$thousands.${rem}k"
        }
        else -> value.toString()
    }

    /**
     * Below 10, whole numbers drop the decimal and others keep one digit with a US decimal point;
     * at 10 or more the fraction is cut, so 12.7 gives "12k".
     */
    private fun formatScaled(scaledValue: Double, suffix: String): String {
        return when {
            scaledValue < 10.0 -> {
                if (scaledValue % 1.0 == 0.0) "${scaledValue.toInt()}$suffix"
                else String.format(Locale.US, "%.1f$suffix", scaledValue)
            }
            else -> "${scaledValue.toLong()}$suffix"
        }
    }
}
