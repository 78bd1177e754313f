package env

import android.content.Context
import config.AnalyticsConfig

/** What the SDK's parts read of their environment. */
object SdkEnvironment {
    fun getContext(): Context? = AnalyticsConfig.getContext()

    /** Each event's sign starts with the app id, which the report server knows the app by. */
    fun getSignPrefix(): String = AnalyticsConfig.getAppId()
}
