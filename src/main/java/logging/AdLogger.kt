package logging

import ad.mediation.AdMediationManager
import android.util.Log
import androidx.annotation.StringRes

/**
 * The ad SDK's log: formats a string resource with its arguments and writes it to logcat.
 * Output follows the SDK's debug mode unless switched on or off with [setEnabled].
 */
object AdLogger {
    private const val TAG = "IaaAd"

    private var enabled: Boolean? = null

    val instance: AdLogger get() = this

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled ?: AdMediationManager.getIsDebugMode()

    /**
     * @param verbose detail output (config dumps), written at debug level; the rest at info level
     */
    fun log(@StringRes resId: Int, args: Array<out Any?>, verbose: Boolean = false) {
        if (!isEnabled()) return
        val context = AdMediationManager.getAppContext() ?: return
        Log.println(if (verbose) Log.DEBUG else Log.INFO, TAG, context.getString(resId, *args))
    }
}
