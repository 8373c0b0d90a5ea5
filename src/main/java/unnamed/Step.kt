package unnamed

/** The search's sort order, as the sort menu hands it (MultiActionCallable kind 25); no file in the tree names its orders. */
enum class Step
