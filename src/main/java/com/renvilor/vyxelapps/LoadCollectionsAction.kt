/*
 * Loads catalogue categories from the Play catalogue database, returning an empty list on any
 * failure.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

class LoadCollectionsAction(private val vm: AppViewModel) {
    suspend operator fun invoke(): List<GitHubRepo> = runCatching {
        val ctx = vm.appContext()
        PlayCatalogDatabase.getOrCreate(ctx).loadCategories()
    }.getOrDefault(emptyList())
}
