package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** kotlinx.serialization's JSON views under the names the Aptoide code calls; a wrong kind throws. */
object JsonConverter {
    fun asObject(element: JsonElement): JsonObject = element.jsonObject

    fun asArray(element: JsonElement): JsonArray = element.jsonArray
}

/** The text under [key], or null when the object, the key or a text value is missing. */
fun JsonObject?.stringOrNull(key: String): String? =
    (this?.get(key) as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull
