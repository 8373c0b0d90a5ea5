/*
 * Precomputes search data from normalized app text: one haystack string and a fuzzy-match word
 * set.
 */
package unnamed

class SearchableAppEntry(
    val normName: String,
    val normPkg: String,
    val normSummary: String,
    val normCategories: String,
    private val normDescription: String,
    val normSearchTerms: String = ""
) {
    val nameWords: List<String> = normName.split(' ')
    val haystack = "$normName $normPkg $normSummary $normCategories $normDescription"

    /**
     * Words shorter than three characters, including empty pieces from repeated spaces, are
     * dropped, and description words are not included.
     */
    val fuzzyWords: Set<String> = buildSet {
        addAll(nameWords)
        addAll(normSummary.split(' '))
        addAll(normCategories.split(' '))
        addAll(normSearchTerms.split(' '))
    }.filterTo(HashSet()) { it.length >= 3 }

    companion object
}
