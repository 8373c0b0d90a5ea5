package unnamed

/** A download target whose server honours ranges: its final [url] and its total [length] in bytes. */
data class Probe(val url: String, val length: Long)
