package unnamed

/**
 * The capture-free composable lambdas of the search filter menu (RatingFilterSection); their
 * bodies are AppStoreContentLambda's (the ChipScope group): the rows' titles and check marks.
 */
object ComposableSingletons {
    @JvmStatic
    fun installedOnlyTitle() = AppStoreContentLambda(22)

    @JvmStatic
    fun installedOnlyCheck() = AppStoreContentLambda(11)

    @JvmStatic
    fun hasApkOnlyTitle() = AppStoreContentLambda(12)

    @JvmStatic
    fun hasApkOnlyCheck() = AppStoreContentLambda(13)

    @JvmStatic
    fun selectedStarsCheck() = AppStoreContentLambda(14)

    @JvmStatic
    fun worksOnDeviceTitle() = AppStoreContentLambda(15)

    @JvmStatic
    fun worksOnDeviceCheck() = AppStoreContentLambda(16)

    @JvmStatic
    fun selectedRatingCheck() = AppStoreContentLambda(17)

    @JvmStatic
    fun resetTitle() = AppStoreContentLambda(18)
}
