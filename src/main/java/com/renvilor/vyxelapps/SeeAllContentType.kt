package com.renvilor.vyxelapps

import unnamed.GitHubRepo

class SeeAllContentType(
    private val items: List<GitHubRepo>,
) : (Int) -> Any? {
    // Items carry no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // The index read still throws when out of range, as the key lookup does.
        items[index]
        return null
    }
}
