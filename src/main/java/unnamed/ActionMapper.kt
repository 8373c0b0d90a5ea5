/*
 * Packs several small callbacks into one Function1: the constructor's text is the captured
 * argument, and kind picks what invoke does with the input. Most kinds write text into a Scope
 * through ScopeHelper or PrefKeys and return Unit. Kind 0 resolves a link against text as a base,
 * kind 1 copies an AppDetails, kind 6 filters rows, and kind 9 scores a repo against text as a
 * search query. The caller must pass an input of the type the kind casts to, or the cast throws.
 */
package unnamed

class ActionMapper(val text: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as String).let { link ->
            if (link.startsWith("http", true)) link
            else if (link.startsWith("//")) "https:$link"
            else "${text.trimEnd('/')}/${link.trimStart('/')}"
        }
        1 -> (p1 as AppDetails).copy(error = text)
        // Kind 2 and every kind without its own branch (the else) make the same two writes: a
        // fresh marker first, then the text.
        2 -> (p1 as Scope).let { bundle ->
            bundle.put(PrefKeys.markerKey, MarkerValue())
            ScopeHelper.setText(bundle, text)
            Unit
        }
        3 -> {
            ScopeHelper.setLabel(p1 as Scope, text)
            Unit
        }
        4 -> (p1 as Scope).let {
            ScopeHelper.setText(it, text)
            // Besides setting the text, this resets the level entry to 0f.
            it.put(PrefKeys.levelKey, 0f)
            Unit
        }
        5 -> {
            ScopeHelper.setText(p1 as Scope, text)
            Unit
        }
        // Keeps rows whose package name is set and differs from text, so blank names and the name
        // equal to text are dropped.
        6 -> (p1 as FilterKind.UsageRow).let {
            it.packageName.isNotBlank() && it.packageName != text
        }
        // Kinds 7 and 8 do the same thing: they set the label from text and the type to 5.
        7 -> (p1 as Scope).let {
            ScopeHelper.setLabel(it, text)
            ScopeHelper.setType(it, 5)
            Unit
        }
        8 -> (p1 as Scope).let {
            ScopeHelper.setLabel(it, text)
            ScopeHelper.setType(it, 5)
            Unit
        }
        9 -> run {
            val repo = p1 as GitHubRepo
            val searchable = SearchableEntry(
                GithubSearchMatcher.normalizeForSearch(repo.name),
                "",
                GithubSearchMatcher.normalizeForSearch(repo.description.orEmpty()),
                GithubSearchMatcher.normalizeForSearch(emptyList<String>().joinToString(" ")),
                GithubSearchMatcher.normalizeForSearch(repo.description.orEmpty().take(600)),
                GithubSearchMatcher.normalizeForSearch(emptyList<String>().joinToString(" "))
            )
            // Query words use the same normalization as the repo fields and are split on single
            // spaces, with blank pieces dropped, so an all-blank query scores 0.
            val qw = GithubSearchMatcher.normalizeForSearch(text).split(' ').filter { it.isNotBlank() }
            val base =
                if (qw.isNotEmpty()) {
                    var allNamePkg = 0
                    var total = 0
                    var fuzzyHits = 0
                    for (word in qw) {
                        // 3 for a name word match, 2 for a hay match, 1 for a near miss by edit distance
                        val pts: Int =
                            when {
                                searchable.nameWords.any { it == word || it.startsWith(word) } -> 3
                                searchable.quotedHay.contains(word) -> 2
                                else -> {
                                    // Edit tolerance grows with word length: words of up to 3
                                    // letters must match exactly, 4 to 6 letters allow one edit,
                                    // and longer words allow two.
                                    val maxDist = when {
                                        word.length <= 3 -> 0
                                        word.length <= 6 -> 1
                                        else -> 2
                                    }
                                    if (maxDist > 0 && searchable.fuzzyWords.any { tw ->
                                            val lengthDiff = word.length - tw.length
                                            // Words whose lengths differ by more than maxDist
                                            // can't be within range, so they are rejected before
                                            // the table is built.
                                            if (lengthDiff > maxDist || -lengthDiff > maxDist) false
                                            else if (word == tw) true
                                            else {
                                                // Levenshtein distance row by row, giving up once a whole row exceeds maxDist
                                                var previous = IntArray(tw.length + 1) { it }
                                                var current = IntArray(tw.length + 1)
                                                var withinRange = true
                                                for (i in 1..word.length) {
                                                    current[0] = i
                                                    var rowMin = i
                                                    for (j in 1..tw.length) {
                                                        val cost = if (word[i - 1] == tw[j - 1]) 0 else 1
                                                        val distance = Math.min(previous[j] + 1, Math.min(current[j - 1] + 1, previous[j - 1] + cost))
                                                        current[j] = distance
                                                        if (distance < rowMin) rowMin = distance
                                                    }
                                                    // A row's minimum never drops in later rows, so once
                                                    // it passes maxDist no final distance can be within
                                                    // range.
                                                    if (rowMin > maxDist) {
                                                        withinRange = false
                                                        break
                                                    }
                                                    // After the swap, previous holds the finished row,
                                                    // which is why the result is read from
                                                    // previous[tw.length].
                                                    val swap = previous
                                                    previous = current
                                                    current = swap
                                                }
                                                withinRange && previous[tw.length] <= maxDist
                                            }
                                        }) 1 else 0
                                }
                            }
                        // allNamePkg counts every matched word whatever its points, total sums the
                        // points, and fuzzyHits counts words that matched only by edit distance.
                        if (pts > 0) { allNamePkg++; total += pts }
                        if (pts == 1) fuzzyHits++
                    }
                    if (allNamePkg == 0) 0 else {
                    val coverage = allNamePkg.toFloat() / qw.size
                    // A repo with too few matched words scores 0. One or two query words need half
                    // of them matched, and more words need 60%. So 1 of 2 passes, 1 of 3 (0.33)
                    // fails, and 2 of 3 passes.
                    if (coverage < (if (qw.size <= 2) 0.5f else 0.6f)) 0 else {
                    val query = GithubSearchMatcher.normalizeForSearch(text)
                    // The first true branch sets the score, so the order matters as well as the
                    // values: the package check at 240 comes before the summary check at 260.
                    val rawScore = when {
                        searchable.normName == query -> 1000
                        searchable.normName.startsWith(query) -> 720
                        searchable.nameWords.any { it == query } -> 640
                        searchable.normName.contains(query) -> 520
                        qw.all { w -> searchable.nameWords.any { it.startsWith(w) } } -> 400
                        qw.all { searchable.normName.contains(it) } -> 320
                        searchable.normPkg.contains(query) -> 240
                        searchable.normSummary.contains(query) -> 260
                        qw.all { searchable.normSummary.contains(it) } -> 200
                        searchable.normCategories.contains(query) -> 110
                        searchable.normSearchTerms.contains(query) -> 150
                        else -> 60
                    }
                    // A name at most three characters longer than the query gets a 40 bonus before
                    // scaling by coverage. For query "notes" and name "notes", scaled is (1000 +
                    // 40) * 1.0 = 1040; with 3 points from the one word, the base is 36 + 1040 =
                    // 1076. Any fuzzy hit cuts the scaled part to 70%.
                    val scaled = ((if (searchable.normName.length <= query.length + 3) rawScore + 40 else rawScore) * coverage).toInt()
                    total * 12 + (if (fuzzyHits > 0) scaled * 70 / 100 else scaled)
                    }
                    }
                } else 0
            // The base is weighted by source, and top-list and unlisted sources are weighted by
            // star count instead. For example, base 1076 gives 1883 from FDROID and 484 from an
            // unlisted source with 20 stars. A zero base stays 0.
            val finalScore = if (base == 0) 0 else (base.toFloat() * when (repo.source) {
                SearchSourceType.ANDROID_RELEASES -> 1.9f
                SearchSourceType.FDROID -> 1.75f
                SearchSourceType.ANDROID_APKS_REPO -> 1.4f
                SearchSourceType.COMMUNITY_REPOS -> 1.0f
                SearchSourceType.MIRROR -> 1.6f
                SearchSourceType.TOP -> when {
                    repo.stargazersCount >= 500 -> 1.3f
                    repo.stargazersCount >= 50 -> 1.1f
                    else -> 0.9f
                }
                else -> when {
                    repo.stargazersCount >= 5000 -> 1.7f
                    repo.stargazersCount >= 1000 -> 1.35f
                    repo.stargazersCount >= 200 -> 1.05f
                    repo.stargazersCount >= 50 -> 0.7f
                    repo.stargazersCount >= 10 -> 0.45f
                    else -> 0.25f
                }
            }).toInt()
            // Returns the repo paired with its score rather than the score alone.
            repo to finalScore
        }
        10 -> {
            ScopeHelper.setLabel(p1 as Scope, text)
            Unit
        }
        11 -> {
            (p1 as Scope).put(PrefKeys.textKey, text)
            Unit
        }
        else -> (p1 as Scope).let { bundle ->
            bundle.put(PrefKeys.markerKey, MarkerValue())
            ScopeHelper.setText(bundle, text)
            Unit
        }
    }
}
