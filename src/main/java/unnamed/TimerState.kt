package unnamed

/**
 * When back was last pressed on the home page, in wall-clock milliseconds (0 before any), for
 * BackPressHandler's "press back again to exit". BackPressHandler takes it as a TimerSource.
 */
class TimerState {
    private var lastPress = 0L

    fun lastPressTime(): Long = lastPress

    fun setLastPressTime(time: Long) {
        lastPress = time
    }
}

typealias TimerSource = TimerState
