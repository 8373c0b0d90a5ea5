package unnamed

import androidx.compose.runtime.Composer

/** The title of a minimum-stars row of the search filter menu: "Any" for 0, else "N+". */
class MinStarsLabel(private val minStars: Int, private val kind: Int, marker: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TextContent.render(if (minStars == 0) "Any" else "$minStars+", null, 0L, 0L, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
    }
}

/**
 * The title of a content-rating row of the search filter menu: [text] as it is. This is
 * ContentSection's kind 11, which stays out of the build with the rest of that class.
 */
class RowTitle(private val text: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TextContent.render(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
    }
}
