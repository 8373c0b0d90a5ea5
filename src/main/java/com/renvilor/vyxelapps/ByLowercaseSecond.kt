package com.renvilor.vyxelapps

// Orders pairs by their second value, ignoring case
internal val byLowercaseSecond = object : Comparator<Pair<*, String>> {
    override fun compare(p0: Pair<*, String>, p1: Pair<*, String>): Int {
        // lowercase() ignores device locale, and pairs whose text differs only by case compare
        // equal.
        return compareValues(p0.second.lowercase(), p1.second.lowercase())
    }
}
