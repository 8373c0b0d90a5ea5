/*
 * One function stores a computed anchored offset and then awaits work built from it; the other
 * runs a classification request on the helper's context and applies the returned range only if it
 * is still current.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun loadAnchoredOffset(holder: Holder2, state: AnchoredDragState, target: d90, size: Long, job: Job, event: DragEvent) {
        // holder.e is set before the lambda and callable are built and passed to await.
        holder.e=AnchoredDragState.computeTargetOffset(state,target,size)
        val argumentLambda = ArgumentLambda(state, holder, job, event)
        val callable = MultiActionCallable(state, holder, target, 13)
        holder.await(argumentLambda,callable)
    }
suspend fun loadTextClassification(provider: TextClassificationProvider, text: String, selection: Long, currentSelection: CancelToken, holder: ContinuationHolder2, store: StateStore) {
  val helper = provider as TextClassifierHelper
  if (text.isNotEmpty() && !CancelToken.isUnset(selection)) {

    val request = k33(selection, helper, text, null)
    @Suppress("UNCHECKED_CAST")
    val result = withContext(helper.a, j33(helper, request, null) as suspend CoroutineScope.() -> CancelToken?)

    if (result != null) {

      // High 32 bits give the start and low 32 bits the end, each mapped through store.m: packed =
      // (5 shl 32) or 9 yields 5 and 9.
      val packed = result.a
      val range=StateFactory.g(
        store.m((packed shr 32).toInt()),
        store.m((packed and 0xffffffffL).toInt())
      )
      // Applied only if the range differs from currentSelection, the holder still shows the same
      // text and store is still holder.b.
      if (!CancelToken.a(range,currentSelection) &&
        holder.n().a.e == text &&
        store===holder.b) {

        holder.c.invoke(ContinuationHolder2.e(holder.n() .a,range))
        holder.w=CancelToken(range)
        }
    }
  }
}
