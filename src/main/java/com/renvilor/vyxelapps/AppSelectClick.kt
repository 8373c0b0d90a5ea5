/*
 * Wraps an app-selection callback with a package and name into a no-argument click handler.
 */
package com.renvilor.vyxelapps

internal fun appSelectClick(onAppSelected: (String, String) -> Unit, pkg: String, name: String): () -> Unit =
    object : Function0<Unit> {
        override fun invoke() {
            onAppSelected(pkg, name)
        }
    }
