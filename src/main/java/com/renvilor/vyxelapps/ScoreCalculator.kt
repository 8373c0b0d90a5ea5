package com.renvilor.vyxelapps

import java.util.Locale

//Scores a term from 0 to 100 against the user's interest vector
object ScoreCalculator {

    private const val CONFIDENCE_FULL = 8.0

    private const val MAX_BOOST = 0.6
    private const val HEAVY_BONUS = 0.25

    private val GAME_MARKERS = listOf("game", "gaming")

    //Base weight of each kind of user signal
    enum class SignalKind(val base: Double) {
        SEARCH(3.0),
        INSTALL(2.0),
        USAGE(1.5),
        VIEW(1.0),
        DISLIKE(-4.0),
    }

    data class Signal(
        val category: String?,
        val kind: SignalKind,
        val ageMillis: Long,
        val magnitude: Double = 1.0,
    )

    data class Vector(
        val affinity: Map<String, Double>,
        val top: String?,
        val confidence: Double,
    ) {
        val isEmpty: Boolean get() = affinity.isEmpty()
        fun affinityFor(term: String): Double = affinity[term] ?: 0.0
        val hasGameTop: Boolean get() = top?.let { isGameTerm(it) } == true
    }

    fun isGameTerm(term: String?): Boolean {
        // Null gives false; lowering with Locale.ROOT keeps matching the same under locales such
        // as Turkish.
        val lower = term?.lowercase(Locale.ROOT) ?: return false
        return GAME_MARKERS.any { lower.contains(it) }
    }

    //Affinity scaled by confidence, plus a bonus when the term and the top category agree on being games,
    //normalised by the largest boost and bonus
    fun computeScore(vector: Vector, term: String?): Double {
        val cleanTerm = term?.takeIf { it.isNotBlank() } ?: return 0.0
        if (vector.isEmpty) return 0.0

        val affinity = vector.affinityFor(cleanTerm)
        // True when both or neither are game terms, so a non-game term under a non-game top also
        // gets the bonus.
        val gameMatch = vector.hasGameTop == isGameTerm(cleanTerm)

        var normalized = affinity * vector.confidence * MAX_BOOST
        if (gameMatch) normalized += HEAVY_BONUS

        val denom = MAX_BOOST + HEAVY_BONUS
        // Example: affinity 0.5, confidence 1.0, no match gives 0.3 / 0.85 * 100 ≈ 35.3; affinity
        // 1.0, confidence 1.0 with a match gives 100.
        val finalScore = (normalized / denom) * 100.0

        // Negative affinity ends at 0, and large affinity or confidence at most 100.
        return finalScore.coerceIn(0.0, 100.0)
    }
}
