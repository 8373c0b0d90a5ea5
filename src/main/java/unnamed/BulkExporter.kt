package unnamed

/**
 * A download progress callback. The module install ([moduleInstallAction]) passes kind 14, the
 * only kind in use; its log shows no progress, so the figures are not used.
 */
class BulkExporter(private val kind: Int) : (Long, Long) -> Unit {
    override fun invoke(done: Long, total: Long) = Unit
}
