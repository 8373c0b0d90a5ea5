/*
 * Binds one CustomRepo to its click callback so it can serve as a no-argument handler.
 */
package com.renvilor.vyxelapps

import unnamed.CustomRepo

internal class CustomRepoClickAction(
    private val onCustomRepoClick: (CustomRepo) -> Unit,
    private val repo: CustomRepo,
) : () -> Unit {
    override fun invoke() = onCustomRepoClick(repo)
}
