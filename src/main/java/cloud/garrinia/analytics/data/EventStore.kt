/*
 * Stores analytics events and key-value pairs through AnalyticsDB, and keeps cachedCount, an
 * in-memory event row count, to cap the event table. insertEvent first runs enforceLimit, which
 * reads the count once and trims the oldest rows when the cap is hit, then saves the event JSON
 * with its hash appended. readEvents returns up to limit rows as JSON array text and checks each
 * row's hash via stripChecksum. clear, removeEvents, deleteEntries and inserts adjust cachedCount,
 * so the table is not re-counted on each write. Database errors are mostly caught and turned into
 * defaults or negative return codes.
 */
package cloud.garrinia.analytics.data

import android.content.Context
import android.text.TextUtils
import cloud.garrinia.analytics.data.room.AnalyticsDB
import entity.EventEntity
import entity.KeyValueEntity
import org.json.JSONObject

class EventStore(mContext: Context) {
    private var database: AnalyticsDB? = null
    /**
     * A negative value means not yet read; enforceLimit then fills it from count.
     */
    private var cachedCount = -1

    init {
        database = AnalyticsDB.getInstance(mContext)
    }

    /**
     * Example: once the cached count reaches 5000, the 2500 oldest rows are deleted and the count
     * becomes 2500 before the insert adds one.
     */
    private fun enforceLimit(): Boolean {
        try {
            if (cachedCount < 0) {
                cachedCount = count
            }
            if (cachedCount >= 5000) {
                // deleteEntries also lowers cachedCount
                deleteEntries(2500)
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    private fun deleteEntries(count: Int) {
        try {
            database?.eventDao()?.deleteOldest(count)
            if (cachedCount != 0) {
                cachedCount -= count
            }
        } catch (e: Exception) {
        }
    }

    // Stored rows are "<json>\t<hash>"; the json is returned only when its hash matches.
    private fun stripChecksum(string: String): String {
        var str: String = string
        try {
            if (TextUtils.isEmpty(str)) {
                return ""
            }
            var str2 = ""
            return try {
                // Example: "{...}\th" splits at the first tab into json "{...}" and hash "h", with
                // all tabs removed from the hash; a row with no tab is returned unchecked.
                val indexOf = str!!.indexOf("\t")
                if (indexOf > -1) {
                    str2 = str.substring(indexOf)
                    str2 = str2.replace("\t".toRegex(), "")
                    str = str.substring(0, indexOf)
                } else {
                    return str
                }
                if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2) || str2 != str.hashCode().toString()) {
                    ""
                } else str
            } catch (e: Exception) {
                str
            }
        } catch (e: Exception) {
            return str!!
        }
    }

    suspend fun clear() {
        try {
            database?.eventDao()?.deleteAll()
        } catch (e: Exception) {
        }
        // Set to 0 even when deleteAll throws.
        cachedCount = 0
    }

    suspend fun removeEvents(events: List<Any>?) {
        try {
            // A missing database or dao counts as zero rows deleted.
            val deleted = database?.eventDao()?.delete(events) ?: 0
            if (cachedCount != 0) {
                cachedCount -= deleted
            }
        } catch (e: Exception) {
        }
    }

    suspend fun putValue(key: String?, str: String?) {
        try {
            // A null value writes nothing; otherwise an existing key is updated in place and a new
            // key is inserted.
            str?.let {
                val dao = database?.keyValueDao()
                dao?.let {
                    if (dao.countByKey(key) > 0) {
                        dao.update(key, str)
                    } else {
                        dao.insert(KeyValueEntity(key = key, value = str))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns 0 on success, -1 when insert reports -1, -2 when enforceLimit fails and -3 when
     * storing throws.
     */
    suspend fun insertEvent(jSONObject: JSONObject?, checksum: String?): Int {
        var insertResult = 0
        return if (enforceLimit()) {
            try {
                val dao = database?.eventDao()
                val insertResultId: Long? = dao?.let {
                    val time = System.currentTimeMillis()
                    val dataWithChecksum = jSONObject.toString() + "\t" + jSONObject.toString().hashCode()
                    dao.insert(EventEntity(data = dataWithChecksum, checksum = checksum, createdAt = time))
                }
                // A null id, as when there is no database, is still counted and reported as
                // success.
                if (insertResultId == null || insertResultId != -1L) {
                    cachedCount += 1
                } else {
                    insertResult = -1
                }
                insertResult
            } catch (e: Exception) {
                -3
            }
        } else {
            -2
        }
    }

    suspend fun getValue(key: String?): String? {
        return try {
            database?.keyValueDao()?.getValue(key)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun readEvents(limit: Int): String {
        val sb = StringBuilder()
        sb.append("[")
        try {
            val data = database?.eventDao()?.getData(limit)
            data?.let {
                // Rows whose checksum fails are left out, so the list stays valid JSON.
                sb.append(data.map { stripChecksum(it) }.filter { it.isNotEmpty() }.joinToString(","))
            }
        } catch (e: Exception) {
        } finally {
            // The closing bracket is added in finally, so a failed read still yields "[]".
            sb.append("]")
        }
        return sb.toString()
    }

    val count: Int
        get() {
            return try {
                // A missing database or a query error reads as 0, so enforceLimit then sees an
                // empty table.
                database?.eventDao()?.count() ?: 0
            } catch (e: Exception) {
                0
            }
        }

    companion object {
    }
}
