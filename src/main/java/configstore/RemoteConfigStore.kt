package configstore

import android.content.Context
import com.solralin.base.enum_.IaaAdType
import java.lang.reflect.Type

/**
 * The remote config source the ad SDK reads its settings from (RemoteAdConfig).
 */
interface RemoteConfigStore {
    fun updateId(context: Context, id: String)

    fun getAdConfig(adType: IaaAdType): Map<String, Any>?

    fun getLong(key: String): Long

    fun getAdUnitLevelMap(): Map<String, String>?

    fun <T> getObject(key: String, typeOfT: Type, defaultValue: T?): T?

    fun getMap(key: String): Map<String, Any>?

    fun isDebugEnabled(): Boolean

    fun isLocalOverrideEnabled(): Boolean
}
