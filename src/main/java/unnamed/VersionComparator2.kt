package unnamed

/**
 * Compares release versions such as "v1.10.2", "2.0.0-beta.3" or "release-3.1": the numeric
 * parts decide; with equal numbers a final release is newer than its pre-releases, and
 * pre-release labels compare part by part (numbers numerically, below words).
 */
object VersionComparator2 {
    fun parse(version: String): ParsedVersion {
        // Drops a prefix such as "v" or "release-" and any "+build" suffix.
        val text = version.trim().dropWhile { !it.isDigit() }.substringBefore('+')
        val core = text.substringBefore('-')
        val numbers = core.split('.').mapNotNull { part -> part.takeWhile { it.isDigit() }.toIntOrNull() }
        val preRelease = if ('-' in text) text.substringAfter('-').split('.', '-').filter { it.isNotEmpty() } else emptyList()
        return ParsedVersion(numbers, preRelease, version)
    }

    fun compare(a: ParsedVersion, b: ParsedVersion): Int {
        for (i in 0 until maxOf(a.numbers.size, b.numbers.size)) {
            val c = a.numbers.getOrElse(i) { 0 }.compareTo(b.numbers.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        if (a.preRelease.isEmpty() || b.preRelease.isEmpty()) return b.preRelease.size.coerceAtMost(1) - a.preRelease.size.coerceAtMost(1)
        for (i in 0 until maxOf(a.preRelease.size, b.preRelease.size)) {
            val x = a.preRelease.getOrNull(i) ?: return -1
            val y = b.preRelease.getOrNull(i) ?: return 1
            val xn = x.toIntOrNull()
            val yn = y.toIntOrNull()
            val c = when {
                xn != null && yn != null -> xn.compareTo(yn)
                xn != null -> -1
                yn != null -> 1
                else -> x.compareTo(y, ignoreCase = true)
            }
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Whether [candidate] is a newer version than [current]. A candidate without any number cannot
     * be placed and is never newer; a numbered candidate is newer than a current without numbers.
     */
    fun isNewer(candidate: String, current: String): Boolean {
        val a = parse(candidate)
        val b = parse(current)
        if (a.numbers.isEmpty()) return false
        if (b.numbers.isEmpty()) return true
        return compare(a, b) > 0
    }
}
