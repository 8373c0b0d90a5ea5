package com.renvilor.vyxelapps

/** A trending app with its score, as DownloadTrends.computeTrends ranks it. */
typealias RankedRepo = Ranking.RankRow

val RankedRepo.trendScore: Double get() = score
val RankedRepo.id: Long get() = repo.id
val RankedRepo.category: String? get() = repo.category
val RankedRepo.description: String? get() = repo.description
fun RankedRepo.displayName(): String = repo.name
