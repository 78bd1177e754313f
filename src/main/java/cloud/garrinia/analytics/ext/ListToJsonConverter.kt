package cloud.garrinia.analytics.ext

import org.json.JSONArray

object ListToJsonConverter {
    fun convert(list: List<String>): JSONArray = JSONArray(list)
}
