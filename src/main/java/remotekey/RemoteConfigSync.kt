package remotekey

import android.content.Context

/**
 * Keeps the id of the remote config in use (RemoteAdConfig.updateId) and, after each activation,
 * saves it with whether debug values were in force, for the next start and the debug screens.
 */
object RemoteConfigSync {
    private const val PREFS = "iaa_remote_config"

    private var id = ""

    fun setId(id: String) {
        this.id = id
    }

    fun sync(context: Context, debug: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("config_id", id)
            .putBoolean("debug", debug)
            .putLong("synced_at", System.currentTimeMillis())
            .apply()
    }
}
