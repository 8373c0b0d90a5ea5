package unnamed

/** The repository as a catalogue item, for the latest-release lookup of a module install. */
fun GitHubRepo.toAppItem(): AppItem = AppItem(
    id = "${(source ?: DistributionChannel.GITHUB).name}:$full_name",
    source = source ?: DistributionChannel.GITHUB,
    name = name,
    description = description,
    packageName = packageName,
    developer = owner.login,
    downloadUrl = apkUrl.ifBlank { null },
    sizeBytes = apkSize.takeIf { it > 0 },
)
