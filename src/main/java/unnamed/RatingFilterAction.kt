package unnamed

/**
 * A toggle row of the search filter menu: hands [onChange] [filters] with one switch flipped
 * (kind 0 installed only, 1 has an APK, 2 works on this device).
 */
class RatingFilterAction(
    private val onChange: (SearchFilters) -> Unit,
    private val filters: SearchFilters,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onChange(
        when (kind) {
            0 -> filters.copy(installedOnly = !filters.installedOnly)
            1 -> filters.copy(hasApkOnly = !filters.hasApkOnly)
            else -> filters.copy(worksOnDevice = !filters.worksOnDevice)
        }
    )
}

/** A minimum-stars row of the search filter menu: hands [onChange] [filters] at [minStars]. */
class MinStarsAction(
    private val minStars: Int,
    private val kind: Int,
    private val onChange: (SearchFilters) -> Unit,
    private val filters: SearchFilters,
) : () -> Unit {
    override fun invoke() = onChange(filters.copy(minStars = minStars))
}

/**
 * A content-rating row of the search filter menu: hands [onChange] [filters] with [rating] (null
 * for any). This is MultiActionCallable's kind 24, which stays out of the build with that class.
 */
class ContentRatingAction(
    private val onChange: (SearchFilters) -> Unit,
    private val filters: SearchFilters,
    private val rating: ContentRating?,
) : () -> Unit {
    override fun invoke() = onChange(filters.copy(contentClass = rating))
}
