/*
 * Pairs a package with its catalog app entry; equality compares both.
 */
package unnamed

data class FdroidUpdate(
    val apk: FdroidPackage,
    val app: CatalogIndex.App
)
