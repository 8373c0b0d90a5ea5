package unnamed

import com.renvilor.vyxelapps.ScoreCalculator

/** Sorts an installed app without a declared category into "games" or "apps" by its label. */
object GameCategories {
    @JvmStatic
    fun classify(label: String): String = if (ScoreCalculator.isGameTerm(label)) "games" else "apps"
}
