/*
 * Collects the module source's store flow through a ModuleCollector, handing it a new list, an
 * empty holder, a flag and the caller's scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ModuleListCollector(private val moduleSource: ModuleSource) {
    suspend fun collect(scope: CoroutineScope) {
        val arrayList = ArrayList<Any?>()
        val ref = Ref.ObjectRef<Any?>()
        val booleanRef = Ref.BooleanRef()
        moduleSource.store.flow.collect(ModuleCollector(booleanRef, moduleSource, arrayList, ref, scope))
    }
}
