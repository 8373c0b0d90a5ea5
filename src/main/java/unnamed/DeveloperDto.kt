package unnamed

/** The developer object of a Play dataset row ([PlayDatasetRow.developer]). */
data class DeveloperDto(val name: String? = null)
