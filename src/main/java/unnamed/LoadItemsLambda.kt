/*
 * Loads stored JSON, parses it and maps each item to an AppItem, dropping nulls; missing data or
 * any failure gives an empty list.
 */
package unnamed

class LoadItemsLambda(private val owner: ItemsRepository)
{
    suspend operator fun invoke(): List<AppItem>
    {
        return runCatching {
            val prefs = owner.context
            val json = TrustStateStore.load(prefs) ?: return emptyList()
            ZealotMapper.parseItems(json)?.mapNotNull(AppInfoMapper::toAppItem)
                ?: emptyList()
        }.getOrDefault(emptyList())
    }
}
