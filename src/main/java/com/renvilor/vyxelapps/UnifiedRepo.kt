package com.renvilor.vyxelapps

import unnamed.CodebergRepo
import unnamed.DistributionChannel
import unnamed.FlathubApp
import unnamed.GitHubRepo
import unnamed.GitLabProject
import unnamed.Publisher

/**
 * A search hit of another source as one entry of the result list (GitHubRepo's shape). The
 * forges keep their own numeric ids and full names (owner/name), which the detail page reads.
 */
fun GitLabProject.toUnifiedRepo() = GitHubRepo(
    id = id.toLong(),
    name = path,
    full_name = path_with_namespace,
    description = description,
    stargazers_count = star_count,
    forks_count = forks_count,
    html_url = web_url,
    owner = Publisher(login = namespace.path, avatarUrl = avatar_url ?: namespace.avatar_url),
    language = language,
    updated_at = last_activity_at,
    source = DistributionChannel.GITLAB,
    sourceCodeUrl = web_url,
)

fun CodebergRepo.toUnifiedRepo() = GitHubRepo(
    id = id,
    name = name,
    full_name = "${owner.login}/$name",
    description = description,
    stargazers_count = stars_count,
    forks_count = forks_count,
    html_url = html_url,
    owner = Publisher(login = owner.login, avatarUrl = owner.avatar_url),
    language = language,
    updated_at = updated,
    source = DistributionChannel.CODEBERG,
    sourceCodeUrl = html_url,
)

/** A Flathub app has no numeric id: a negative one is derived from its app id, as for packages. */
fun FlathubApp.toUnifiedRepo() = GitHubRepo(
    id = -1L - (appId.hashCode().toLong() and 0xFFFFFFFFL),
    name = name,
    full_name = appId,
    description = summary,
    html_url = "https://flathub.org/apps/$appId",
    owner = Publisher(avatarUrl = icon),
    source = DistributionChannel.FLATHUB,
    packageId = appId,
    downloads = installs.toLong(),
    packageName = appId,
)
