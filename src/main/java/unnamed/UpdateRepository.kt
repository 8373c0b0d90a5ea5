package unnamed

/** The GitLab releases the update scan reads ([checkForUpdate]), through [releaseApi]. */
class UpdateRepository(val releaseApi: ReleaseApi)
