/*
 * Declares a suspending fetch that runs on an OkHttp Dispatcher, plus readiness and scaling
 * checks; retry and cancel default to allowed.
 */
package unnamed

import okhttp3.Dispatcher

interface AsyncFetcher {
    fun adjustScale(value: Float): Float
    suspend fun fetchResult(dispatcher: Dispatcher, block: Function2<Any?, Any?, Any?>): Any
    fun isReady(): Boolean
    fun canRetry(): Boolean {
        return true
    }

    fun canCancel(): Boolean {
        return true
    }
}
