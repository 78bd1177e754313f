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
fun AsyncTaskQueue.asyncSequential(
    task: suspend CoroutineScope.() -> Any,
): Deferred<Any> = async(start = CoroutineStart.DEFAULT) {
    runBlocking { task() }
}

fun AsyncTaskQueue.asyncSequentialCatching(
    task: suspend CoroutineScope.() -> Any,
): Deferred<Any> {
    return asyncSequential {
        // Failures are caught into a Result, so await yields that Result instead of throwing.
        runCatching { task() }
    }
}

fun AsyncTaskQueue.asyncRescheduled(block: suspend CoroutineScope.() -> Any): AsyncTaskRescheduled {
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
