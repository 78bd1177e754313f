package remotekey

import android.content.Context
import app.util.AdUnitIdUtils
import com.solralin.config.RemoteAdConfig
import org.xmlpull.v1.XmlPullParser

/**
 * The values RemoteAdConfig gives in debug mode: a value saved on this device for the key
 * (the local JSON overrides), else the app's remote-config default.
 */
object IaaRemoteKeyExist {
    private const val LOCAL_OVERRIDE = "__local_override"

    private val defaults = mutableMapOf<String, String>()

    /** Reads the defaults XML that Firebase is given: entry elements of a key and a value. */
    fun loadDefaults(context: Context, defaultsResId: Int) {
        val parser = context.resources.getXml(defaultsResId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value" && key != null) defaults[key] = parser.text
                XmlPullParser.END_TAG -> tag = null
            }
        }
        parser.close()
    }

    fun getDefaultsString(key: String): String =
        RemoteAdConfig.getAppContext()?.let { AdUnitIdUtils.readLocalJson(it, key) } ?: defaults[key] ?: ""

    /** The saved local-override switch, or null when none is saved. */
    fun getLocalOverride(): Boolean? {
        val prefs = RemoteAdConfig.getAppContext()?.getSharedPreferences(AdUnitIdUtils.LOCAL_JSON_PREFS, Context.MODE_PRIVATE)
        return if (prefs?.contains(LOCAL_OVERRIDE) == true) prefs.getBoolean(LOCAL_OVERRIDE, false) else null
    }
}
