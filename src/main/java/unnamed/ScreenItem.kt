package unnamed

/** A placeholder list row; background is a Color's packed value. */
class ScreenItem(@JvmField val background: Long)
