package unnamed

/**
 * Файл для воспроизведения.
 *
 * @property url ссылка на файл.
 * @property name необязательное имя.
 */
data class PlayFile(
    val url: String,
    val size: Long,
    val name: String? = null
)
