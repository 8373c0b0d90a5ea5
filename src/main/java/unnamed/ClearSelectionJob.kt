package unnamed

class ClearSelectionJob {
    suspend fun run(broadcaster: Broadcaster) {
        // Publishes an empty set, clearing every hidden package under that key.
        broadcaster.publish(HiddenPackagesStore.key(), emptySet<String>())
    }
}
