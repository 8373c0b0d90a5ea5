/*
 * Sealed state hierarchy whose only variant is the singleton Empty.
 */
package unnamed

sealed class SealedState {
    object Empty : SealedState()
}
