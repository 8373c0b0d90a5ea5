/*
 * Zero-argument click action that hands the captured repo to onAppClick.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

internal class OpenRepoAction(
    private val onAppClick: (GitHubRepo) -> Unit,
    private val repo: GitHubRepo,
) : () -> Unit {
    override fun invoke() {
        onAppClick(repo)
    }
}
