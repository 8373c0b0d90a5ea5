/*
 * A no-argument click action that calls onAppClick with the repo fixed at construction.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

private class SeeAllAppClickAction(
    private val onAppClick: (GitHubRepo) -> Unit,
    private val repo: GitHubRepo) : () -> Unit {
    override fun invoke() {
        onAppClick(repo)
    }
}
