package unnamed

/** Orders releases by their tags read as versions ([VersionComparator2]): the newest is the greatest. */
object ReleaseOrdering : Comparator<ReleaseInfo> {
    override fun compare(a: ReleaseInfo, b: ReleaseInfo): Int =
        VersionComparator2.compare(VersionComparator2.parse(a.tagName), VersionComparator2.parse(b.tagName))
}
