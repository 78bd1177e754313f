/*
 * Keeps one process-wide set of disabled preset property names and three insertion-ordered
 * property maps, and every write helper here skips any key in that set. initialize fills the set
 * from the app's "DTDisPresetProperties" string-array resource, and writes made before it runs
 * accept every key. putFiltered, putJson and PropertyMap.putProperty share the same rule: a
 * disabled key is ignored and a null value removes the key. The getters hand out the live set and
 * maps, not copies.
 */
package cloud.garrinia.analytics.core

import android.content.Context
import org.json.JSONObject

object PresetPropManager {
    private val disableList = HashSet<String>()
    private val userProperties = PropertyMap()
    private val eventProperties = PropertyMap()
    private val activeUserProperties = PropertyMap()

    @JvmStatic
    fun getDisableList(): HashSet<String> {
        return disableList
    }

    fun getInstance(): PresetPropManager {
        return PresetPropManager
    }

    fun getEventPropertiesMap(): PropertyMap {
        return eventProperties
    }

    fun getUserPropertiesMap(): PropertyMap {
        return userProperties
    }

    fun getActiveUserPropertiesMap(): PropertyMap {
        return activeUserProperties
    }

    // Reads the app's disabled preset property names; core properties can never be disabled.
    @Synchronized
    private fun loadPresets(context: Context) {
        try {
            val resources = context.resources
            val identifier = resources.getIdentifier("DTDisPresetProperties", "array", context.packageName)
            val stringArray = resources.getStringArray(identifier)
            val set = disableList
            set.addAll(stringArray)
            val set2 = disableList
            set2.removeAll(listOf("bundleId", "appId", "debug", "nexId", "acid", "sessionId", "launchSessionId", "sdkType", "sdkVersionName"))
        } catch (th: Throwable) {
        }
    }

    /**
     * A disabled key is ignored, so an entry already stored under it stays; a null value removes
     * the key instead of storing null.
     */
    fun putFiltered(map: MutableMap<String, Any>, key: String, value: Any?) {
        if (!disableList.contains(key)) {
            if (value != null) {
                map[key] = value
            } else {
                map.remove(key)
            }
        }
    }

    /**
     * Disabled keys are skipped; org.json's put removes the key when the value is null, which
     * matches putFiltered's removal.
     */
    fun putJson(jsonObject: JSONObject, key: String, value: Any?) {
        try {
            if (!disableList.contains(key)) {
                jsonObject.put(key, value)
            }
        } catch (th: Throwable) {
            throw th
        }
    }

    fun initialize(context: Context): cloud.garrinia.analytics.core.PresetPropManager {
        // Loading runs only while the set is empty, so a resource that yields no names, or fails
        // to load, is read again on every call.
        if (disableList.isEmpty()) {
            loadPresets(context)
        }
        return cloud.garrinia.analytics.core.PresetPropManager
    }

    override fun toString(): String {
        return "PresetPropManager(\n\tdisableList: $disableList, \n\teventProperties: $eventProperties\n\tactiveUserProperties: $activeUserProperties\n)"
    }

    class PropertyMap {
        /**
         * Insertion-ordered, so toString lists properties in first-put order, and overwriting a
         * key keeps its position.
         */
        val map = LinkedHashMap<String, Any>()

        fun putProperty(key: String, value: Any?) {
            if (!getDisableList().contains(key)) {
                if (value != null) {
                    map[key] = value
                } else {
                    map.remove(key)
                }
            }
        }

        override fun toString(): String {
            return map.toString()
        }
    }
}
