/*
 * Keeps the analytics settings in process-wide mutable fields: the setters write them and the
 * getters read them back, and SdkEnvironment reads the context and app id from here.
 */
package config

import android.content.Context

/** The settings NexAnalytics.init is given. */
object AnalyticsConfig {
    /**
     * Stays null until setContext is called, so getContext returns null before then.
     */
    private var context: Context? = null
    /**
     * Until they are set, the strings are empty and debug is false, and the getters return these
     * values rather than failing.
     */
    private var appId = ""
    private var serverUrl = ""
    private var channel = ""
    private var debug = false

    fun setContext(context: Context) {
        this.context = context
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }

    fun setChannel(channel: String) {
        this.channel = channel
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun getContext(): Context? = context

    fun getAppId(): String = appId

    fun getServerUrl(): String = serverUrl

    fun getChannel(): String = channel

    fun isDebug(): Boolean = debug
}
