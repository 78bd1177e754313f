package cloud.garrinia.analytics.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import queue.AsyncTaskQueue

class AsyncTaskRescheduled(
    private val deferred: Deferred<Any>,
    private val queue: AsyncTaskQueue,
) {

    suspend fun await() = deferred.await()

    /**
     * The block waits for this task's result. If that task failed, await rethrows and the block
     * never runs.
     */
    fun onSameQueueThen(block: suspend CoroutineScope.(result: Any) -> Any): AsyncTaskRescheduled {
        return AsyncTaskRescheduled(
            this.queue.async(start = CoroutineStart.DEFAULT) {
                block(deferred.await())
            }, this.queue
        )
    }
}
