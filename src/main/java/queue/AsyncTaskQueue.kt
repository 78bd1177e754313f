package queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * A task queue: one daemon thread, so the tasks started on it run one after another in order. A failing
 * task does not cancel the queue.
 */
class AsyncTaskQueue(name: String) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() +
        Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } }.asCoroutineDispatcher()
}

/** The queue of the SDK's initialization. */
object TaskQueue {
    val INIT = AsyncTaskQueue("nex-init")
}

/** The queue of every access to the local event store. */
object TaskQueues {
    val dataQueue = AsyncTaskQueue("nex-data")
}
