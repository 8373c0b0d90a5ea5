/*
 * Data holder pairing a Marker with an Int of flags.
 */
package unnamed

data class ImageVectorEntry(val imageVector: Marker, val configFlags: Int)
