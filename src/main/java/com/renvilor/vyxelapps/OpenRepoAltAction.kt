/*
 * Zero-argument action that calls onAppClick with the stored repo each time it runs.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

internal class OpenRepoAltAction(
    private val onAppClick: (GitHubRepo) -> Unit,
    private val repo: GitHubRepo,
) : () -> Unit {
    override fun invoke() {
        onAppClick(repo)
    }
}
