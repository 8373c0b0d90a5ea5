package unnamed

/** Maps D-Store catalogue apps ([DStoreApp]) to the app's repo items. */
object ItemMapper {
    fun toRepo(app: DStoreApp): GitHubRepo = GitHubRepo(
        name = app.name,
        full_name = app.package_name,
        description = app.summary.ifBlank { null },
        source = DistributionChannel.DSTORE,
        apkUrl = app.download_url.orEmpty(),
        cdnVersion = app.version,
        packageName = app.package_name.ifBlank { null },
        updated_at = app.updated_at,
    )
}
