package unnamed

/** A badge of an app's listing ([AppListingMeta.badges]); nothing in the tree reads one yet. */
class Badge
