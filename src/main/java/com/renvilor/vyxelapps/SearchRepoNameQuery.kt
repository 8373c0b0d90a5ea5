/*
 * Restricts the repository search to names matching finalQuery, requesting ten results per page.
 */
package com.renvilor.vyxelapps

suspend fun searchRepoNameQuery(finalQuery: String) =
    RetrofitClient.service.searchRepos(
        query = "${finalQuery} in:name",
        perPage = 10
    )
