package cloud.garrinia.analytics.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import queue.AsyncTaskQueue

// The task runs blocking inside the queue's coroutine, so tasks on the queue do not interleave.
fun <T> AsyncTaskQueue.asyncSequential(
    task: suspend CoroutineScope.() -> T,
): Deferred<T> = async(start = CoroutineStart.DEFAULT) {
    runBlocking { task() }
}

fun <T> AsyncTaskQueue.asyncSequentialCatching(
    task: suspend CoroutineScope.() -> T,
): Deferred<T?> {
    return asyncSequential {
        // Failures are caught, so await yields null instead of throwing.
        runCatching { task() }.getOrNull()
    }
}

fun <T> AsyncTaskQueue.asyncRescheduled(block: suspend CoroutineScope.() -> T): AsyncTaskRescheduled<T> {
    return AsyncTaskRescheduled(asyncSequential(block), this)
}

/**
 * Runs the task like asyncSequential but returns a Job, so no value is kept.
 */
fun AsyncTaskQueue.launchSequential(
    task: suspend CoroutineScope.() -> Unit,
): Job = launch(start = CoroutineStart.DEFAULT) {
    runBlocking { task() }
}
