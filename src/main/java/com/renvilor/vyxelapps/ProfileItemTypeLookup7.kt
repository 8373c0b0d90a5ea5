/*
 * Looks up the content type for a GitHubRepo index by passing items[index] to contentType.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

internal class ProfileItemTypeLookup7(
    private val contentType: (GitHubRepo) -> Any?,
    private val items: List<GitHubRepo>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
