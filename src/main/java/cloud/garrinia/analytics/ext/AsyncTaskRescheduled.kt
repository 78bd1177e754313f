/*
 * Wraps a pending result with its queue so follow-up steps start on that same queue, each waiting
 * for the previous result before running.
 */
package cloud.garrinia.analytics.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import queue.AsyncTaskQueue

class AsyncTaskRescheduled<T>(
    private val deferred: Deferred<T>,
    private val queue: AsyncTaskQueue,
) {

    suspend fun await(): T = deferred.await()

    fun <R> onSameQueueThen(block: suspend CoroutineScope.(result: T) -> R): AsyncTaskRescheduled<R> {
        return AsyncTaskRescheduled(
            this.queue.async(start = CoroutineStart.DEFAULT) {
                // Suspends until the earlier step finishes, and if that step failed, its exception
                // is rethrown here.
                block(deferred.await())
            }, this.queue
        )
    }
}
