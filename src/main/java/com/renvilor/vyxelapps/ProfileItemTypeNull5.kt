/*
 * Content-type function that returns null for every GitHubRepo passed in.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

internal object ProfileItemTypeNull5 : (GitHubRepo) -> Any? {
    override fun invoke(p1: GitHubRepo): Nothing? = null
}
