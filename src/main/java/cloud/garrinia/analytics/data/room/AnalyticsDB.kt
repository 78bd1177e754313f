package cloud.garrinia.analytics.data.room

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import entity.EventEntity
import entity.KeyValueEntity

/**
 * The analytics SDK's SQLite database: the events table (oldest first by id) and the key/value table.
 */
class AnalyticsDB private constructor(private val appContext: Context) :
    SQLiteOpenHelper(appContext, "nex_analytics.db", null, 1) {

    private val eventDao = EventDao()
    private val keyValueDao = KeyValueDao()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, checksum TEXT, created_at INTEGER NOT NULL)")
        db.execSQL("CREATE INDEX events_checksum ON events (checksum)")
        db.execSQL("CREATE TABLE configs (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun eventDao(): EventDao = eventDao

    fun keyValueDao(): KeyValueDao = keyValueDao

    inner class EventDao {
        fun insert(event: EventEntity): Long = writableDatabase.insert("events", null, ContentValues().apply {
            put("data", event.data)
            put("checksum", event.checksum)
            put("created_at", event.createdAt)
        })

        fun getData(limit: Int): List<String> =
            readableDatabase.rawQuery("SELECT data FROM events ORDER BY id LIMIT ?", arrayOf(limit.toString())).use {
                List(it.count) { i -> it.moveToPosition(i); it.getString(0) }
            }

        fun count(): Int = DatabaseUtils.queryNumEntries(readableDatabase, "events").toInt()

        fun deleteOldest(count: Int) {
            writableDatabase.execSQL("DELETE FROM events WHERE id IN (SELECT id FROM events ORDER BY id LIMIT ?)", arrayOf(count))
        }

        fun deleteAll() {
            writableDatabase.delete("events", null, null)
        }

        /** Deletes the rows of the given eventSyns; returns how many rows went. */
        fun delete(eventSyns: List<Any>?): Int = (eventSyns ?: emptyList()).chunked(500).sumOf { chunk ->
            writableDatabase.delete("events", "checksum IN (${chunk.joinToString(",") { "?" }})", chunk.map { it.toString() }.toTypedArray())
        }
    }

    inner class KeyValueDao {
        fun countByKey(key: String?): Int =
            DatabaseUtils.queryNumEntries(readableDatabase, "configs", "key = ?", arrayOf(key)).toInt()

        fun update(key: String?, value: String) {
            writableDatabase.update("configs", ContentValues().apply { put("value", value) }, "key = ?", arrayOf(key))
        }

        fun insert(entity: KeyValueEntity) {
            writableDatabase.insert("configs", null, ContentValues().apply {
                put("key", entity.key)
                put("value", entity.value)
            })
        }

        fun getValue(key: String?): String? =
            readableDatabase.rawQuery("SELECT value FROM configs WHERE key = ?", arrayOf(key)).use {
                if (it.moveToFirst()) it.getString(0) else null
            }
    }

    companion object {
        @Volatile
        private var instance: AnalyticsDB? = null

        /** One database for the application whose context is given. */
        @Synchronized
        fun getInstance(context: Context): AnalyticsDB {
            val appContext = context.applicationContext
            return instance?.takeIf { it.appContext === appContext } ?: AnalyticsDB(appContext).also { instance = it }
        }
    }
}
