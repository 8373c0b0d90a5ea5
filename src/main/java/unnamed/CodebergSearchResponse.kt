package unnamed

import kotlin.collections.emptyList

// --- Codeberg search DTOs ---
data class CodebergSearchResponse(
    val ok: Boolean = false,
    val data: List<CodebergRepo> = emptyList()
)
