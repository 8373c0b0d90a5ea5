/*
 * Builds a suspending predicate that matches entries whose package name equals pkg.
 */
package unnamed

fun PackageMatchLambda(pkg: String): suspend (ApkEntry) -> Boolean {
    return { apk -> apk.packageName() == pkg }
}
