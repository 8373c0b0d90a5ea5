/*
 * Maps an index of a GitHubRepo list to a key by applying key to items[index].
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

internal class ProfileItemKeyLookup6(
    private val key: (GitHubRepo) -> Any,
    private val items: List<GitHubRepo>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
