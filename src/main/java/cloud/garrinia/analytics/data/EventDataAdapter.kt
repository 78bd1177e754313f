/*
 * Stores analytics events and small configuration values in an EventStore, and runs every read and
 * write as a task on the shared TaskQueues.dataQueue. Events go in through addJSON, are read back
 * in batches by readEventsDataFromDb and are removed with cleanupBatchEvents or deleteAllEvents.
 * Configuration values are all saved as strings under fixed keys. The typed getters parse them
 * back and fall back to defaults when a value is missing or cannot be read. init must run first:
 * until then each store access is skipped, so reads return defaults or null and writes do nothing.
 */
package cloud.garrinia.analytics.data

import android.content.Context
import cloud.garrinia.analytics.ext.AsyncTaskRescheduled
import cloud.garrinia.analytics.ext.asyncRescheduled
import cloud.garrinia.analytics.ext.asyncSequential
import cloud.garrinia.analytics.ext.asyncSequentialCatching
import cloud.garrinia.analytics.ext.launchSequential
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.json.JSONObject
import queue.TaskQueues

object EventDataAdapter {
    /**
     * Stays null until init. Every use goes through a safe call, so before init the code yields
     * null or a default instead of throwing.
     */
    private var database: EventStore? = null

    /**
     * Cache filled on the first getAccountId call. getStringConfig never returns null, so after
     * that call the field holds a string, possibly "", and the stored key is not read again.
     */
    private var accountId: String? = null

    fun init(context: Context) {
        // Passing the application context keeps the store from holding an Activity. Calling init
        // again keeps the first store.
        if (database == null) {
            database = EventStore(context.applicationContext)
        }
    }

    fun addJSON(data: JSONObject?, eventSyn: String): AsyncTaskRescheduled<Int> {
        return TaskQueues.dataQueue.asyncRescheduled {
            // -4 when the store is not initialized or the insert fails
            runCatching {
                database?.insertEvent(data, eventSyn) ?: -4
            }.getOrElse {
                -4
            }
        }
    }

    /**
     * Before init the block yields null, so the Deferred completes with null and removes nothing.
     */
    fun cleanupBatchEvents(eventSyns: List<String>): Deferred<Unit?> {
        return TaskQueues.dataQueue.asyncSequentialCatching {
            database?.removeEvents(eventSyns)
        }
    }

    fun deleteAllEvents(): Job {
        return TaskQueues.dataQueue.launchSequential {
            database?.clear()
        }
    }

    fun getAccountId(): AsyncTaskRescheduled<String> {
        return TaskQueues.dataQueue.asyncRescheduled {
            // The null check and the assignment run inside the same queued task.
            if (accountId == null) {
                accountId = getStringConfig("account_id")
            }
            accountId ?: ""
        }
    }

    fun getLastUserSetProps(): AsyncTaskRescheduled<String> {
        return TaskQueues.dataQueue.asyncRescheduled {
            getStringConfig("last_user_set_props")
        }
    }

    fun getLatestGapTime(): AsyncTaskRescheduled<Long> {
        return TaskQueues.dataQueue.asyncRescheduled {
            getLongConfig("latest_gap_time", 0)
        }
    }

    fun getLatestNetTime(): AsyncTaskRescheduled<Long> {
        return TaskQueues.dataQueue.asyncRescheduled {
            getLongConfig("latest_net_time", 0)
        }
    }

    fun getNexId(): AsyncTaskRescheduled<String> {
        return TaskQueues.dataQueue.asyncRescheduled {
            getStringConfig("nex_id")
        }
    }

    fun getUserSetOnceProps(): AsyncTaskRescheduled<String> {
        return TaskQueues.dataQueue.asyncRescheduled {
            getStringConfig("user_set_once_props")
        }
    }

    fun isAppInstallInserted(): AsyncTaskRescheduled<Boolean> {
        return TaskQueues.dataQueue.asyncRescheduled {
            getBooleanConfig("app_install_insert_state", false)
        }
    }

    fun isFirstSessionStartInserted(): AsyncTaskRescheduled<Boolean> {
        return TaskQueues.dataQueue.asyncRescheduled {
            getBooleanConfig("first_session_start_insert_state", false)
        }
    }

    /**
     * Completes with null when the store is not initialized. The string form of the batch is
     * whatever EventStore.readEvents returns.
     */
    fun readEventsDataFromDb(limit: Int): Deferred<String?> {
        return TaskQueues.dataQueue.asyncSequentialCatching {
            database?.readEvents(limit)
        }
    }

    /**
     * Gives a fresh object rather than null in every failure case. For example, a missing key
     * gives "", so the result is an empty JSONObject. A stored "{bad" makes the JSONObject
     * constructor throw, and the exception is caught, so the result is also an empty object.
     */
    fun restoreCommonProperties(key: String): AsyncTaskRescheduled<JSONObject> {
        return TaskQueues.dataQueue.asyncRescheduled {
            val strProperties = getStringConfig(key)
            runCatching {
                if (strProperties.isBlank()) {
                    JSONObject()
                } else {
                    JSONObject(strProperties)
                }
            }.getOrElse {
                JSONObject()
            }
        }
    }

    /**
     * The properties are saved with toString, which restoreCommonProperties parses back with the
     * JSONObject constructor.
     */
    fun saveCommonProperties(key: String, properties: JSONObject): Job {
        return TaskQueues.dataQueue.launchSequential {
            setStringConfig(key, properties.toString())
        }
    }

    fun setIsAppInstallInserted(value: Boolean): Deferred<Unit> {
        return TaskQueues.dataQueue.asyncSequential {
            setBooleanConfig("app_install_insert_state", value)
        }
    }

    fun setIsFirstSessionStartInserted(value: Boolean): Deferred<Unit> {
        return TaskQueues.dataQueue.asyncSequential {
            setBooleanConfig("first_session_start_insert_state", value)
        }
    }

    fun setIsUploadEnabled(value: Boolean): Deferred<Unit> {
        return TaskQueues.dataQueue.asyncSequential {
            setBooleanConfig("enable_upload", value)
        }
    }

    fun setLastUserSetProps(properties: String): Job {
        return TaskQueues.dataQueue.launchSequential {
            setStringConfig("last_user_set_props", properties)
        }
    }

    fun setLatestGapTime(value: Long): Job {
        return TaskQueues.dataQueue.launchSequential {
            setLongConfig("latest_gap_time", value)
        }
    }

    fun setLatestNetTime(value: Long): Job {
        return TaskQueues.dataQueue.launchSequential {
            setLongConfig("latest_net_time", value)
        }
    }

    /**
     * The first non-empty value wins because the read and the conditional write happen in one
     * queued task. For example, with nothing stored, "a" is saved; a later call with "b" leaves
     * "a" in place.
     */
    fun setNexIdIfNeeded(value: String): Deferred<Unit> {
        return TaskQueues.dataQueue.asyncSequential {
            val storedNexId = getStringConfig("nex_id")
            if (storedNexId.isEmpty()) {
                setStringConfig("nex_id", value)
            }
        }
    }

    fun setUserSetOnceProps(propertyNames: String): Job {
        return TaskQueues.dataQueue.launchSequential {
            setStringConfig("user_set_once_props", propertyNames)
        }
    }

    /**
     * Saves the flag as "true" or "false", the text getBooleanConfig compares against.
     */
    private suspend fun setBooleanConfig(key: String, value: Boolean) {
        database?.putValue(key, value.toString())
    }

    private suspend fun setLongConfig(key: String, value: Long) {
        database?.putValue(key, value.toString())
    }

    private suspend fun setStringConfig(key: String, value: String) {
        database?.putValue(key, value)
    }

    // Missing, empty or "null" values fall back to the default; any other value than "true" reads as false
    private suspend fun getBooleanConfig(key: String, defValue: Boolean): Boolean {
        val storedValue = database?.getValue(key)
        return if (storedValue.isNullOrEmpty()) {
            defValue
        } else when (storedValue) {
            "true" -> {
                true
            }
            "null" -> {
                defValue
            }
            else -> {
                false
            }
        }
    }

    /**
     * Parses the stored text back into a number.
     */
    private suspend fun getLongConfig(key: String, defValue: Long): Long {
        val storedValue = database?.getValue(key)
        return if (storedValue.isNullOrEmpty() || storedValue == "null") {
            defValue
        } else {
            // Text that is not a whole number falls back to the default. For example, "12x" makes
            // toLongOrNull return null, so getLatestGapTime yields 0.
            storedValue.toLongOrNull() ?: defValue
        }
    }

    private suspend fun getStringConfig(key: String): String {
        val storedValue = database?.getValue(key)
        // The literal text "null" counts as missing, the same as an absent or empty value, so
        // callers get "" and never null.
        return if (storedValue.isNullOrEmpty() || storedValue == "null") {
            ""
        } else {
            storedValue
        }
    }
}
