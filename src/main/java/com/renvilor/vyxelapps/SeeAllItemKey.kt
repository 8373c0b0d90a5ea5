/*
 * Turns a key function that takes an index and a repo into a lazy-list key lookup by index alone.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

class SeeAllItemKey(
    private val key: (Int, GitHubRepo) -> Any,
    private val items: List<GitHubRepo>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
