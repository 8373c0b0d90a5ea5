package unnamed

/**
 * Whether this repo id is a creation time in milliseconds, as entries added before repos had real
 * ids were keyed (from 10^12, September 2001, on). Such ids name no repo on any source, so update
 * checks skip them.
 */
fun Long.isLegacyTimestamp(): Boolean = this >= 1_000_000_000_000L
