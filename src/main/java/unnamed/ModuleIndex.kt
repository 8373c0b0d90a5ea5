package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/** One page of an organisation's repository list ([OrgRepoFetcher]): its entries, unread. */
class ModuleIndex(val repos: List<JsonElement>)

/** The page as a [ModuleIndex]; throws when the JSON is not an array. */
fun JsonElement.toModuleIndex(): ModuleIndex = ModuleIndex(jsonArray)

/** The entry as a JSON object; throws when it is not one. */
fun JsonElement.toJsonMap(): JsonObject = jsonObject

/** The text of [key]'s value (a number or boolean as written); null when absent, null or not a value. */
fun JsonObject?.string(key: String): String? = (this?.get(key) as? JsonPrimitive)?.contentOrNull

/** [key]'s value as a whole number; null when absent or not one. */
fun JsonObject.longOrNull(key: String): Long? = (get(key) as? JsonPrimitive)?.longOrNull

/** [string] under the name [fetchLatestRelease] uses. */
fun JsonObject.optString(key: String): String? = string(key)

/** [longOrNull] under the name [fetchLatestRelease] uses. */
fun JsonObject.optLong(key: String): Long? = longOrNull(key)
