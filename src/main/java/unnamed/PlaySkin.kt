package unnamed

/**
 * Визуальные параметры.
 *
 * @property fontFamily семейство шрифта.
 * @property weight жирность шрифта.
 * @property tracking межбуквенное расстояние.
 * @property corner скругление углов.
 * @property cardCorner скругление углов карточки.
 * @property ambient флаг ambient.
 */
data class PlaySkin(
    val fontFamily: FontFamily,
    val weight: FontWeight = FontWeight.y,
    val tracking: OffsetValue2 = OffsetValue2.c,
    val corner: my0,
    val cardCorner: my0,
    val ambient: Boolean = true
)
