/*
 * Holds ranking result types: a scored repo row, and a list of rows tagged with its ranker's name.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

object Ranking {
    data class RankRow(val repo: GitHubRepo, val score: Double, private val features: List<Double> = emptyList())
    data class Ranked(val rows: List<RankRow>, val ranker: String)

    object Engine { val name = "engine" }
}
