package unnamed

// Variant 0 ensures the current player, any other variant detaches it.
suspend fun HandleClipboardLinkAsync(self: MediaSessionController, variant: Int) {
    // Any non-zero variant, negative included, falls through to detachPlayer.
    when (variant) {
        0 -> self.ensureCurrentPlayer()
        else -> self.detachPlayer()
    }
}
