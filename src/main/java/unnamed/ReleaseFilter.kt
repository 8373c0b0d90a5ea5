package unnamed

/** [releases] without the pre-releases unless [showPreReleases] (the setting) lets them show. */
fun filterReleases(releases: List<ReleaseInfo>, showPreReleases: Boolean): List<ReleaseInfo> =
    if (showPreReleases) releases else releases.filter { !it.prerelease }
