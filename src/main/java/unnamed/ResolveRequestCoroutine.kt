/*
 * Runs PageFetcher.resolve as a coroutine body, forwarding its captured request state and passing
 * the result back as it is.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ResolveRequestCoroutine(
    private val pageFetcher: PageFetcher,
    private val threadSelf: Ref.ObjectRef<ResourceKey>,
    private val configsWithReferrer: Ref.ObjectRef<RequestData>,
    private val continuation: ImageRequestOptions,
    private val currentTimeMillis: Any,
    private val referrerRef: Ref.ObjectRef<ReferrerData>,
    private val shared: BitmapTransformer
) : suspend (CoroutineScope) -> Any? {


    override suspend fun invoke(p1: CoroutineScope): Any? {
        // The Ref holders are read when the coroutine runs, not at construction, so values
        // assigned to them later are the ones resolve receives.
        return PageFetcher.resolve(
            pageFetcher,
            threadSelf.element,
            configsWithReferrer.element,
            continuation,
            currentTimeMillis,
            referrerRef.element,
            shared
        )
    }
}
