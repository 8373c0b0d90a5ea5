package com.renvilor.vyxelapps

class LoadCollectionsAction(private val vm: AppViewModel) {
    /**
     * Any failure opening or reading the catalog gives an empty list.
     */
    suspend operator fun invoke(): List<PlayCategory> = runCatching {
        val ctx = vm.appContext()
        PlayCatalogDatabase.getOrCreate(ctx).loadCategories()
    }.getOrDefault(emptyList())
}
