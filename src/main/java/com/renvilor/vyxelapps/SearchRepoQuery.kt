/*
 * Passes finalQuery unchanged to the repository search, asking for 20 results per page.
 */
package com.renvilor.vyxelapps

suspend fun searchRepoQuery(finalQuery: String) =
    RetrofitClient.service.searchRepos(
        query = finalQuery,
        perPage = 20
    )
