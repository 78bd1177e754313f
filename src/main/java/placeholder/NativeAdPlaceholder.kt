package placeholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.solralin.ad.core.config.IaaNativeAdConfig

/**
 * What a native ad's container shows while the ad loads: the ad's layout, empty, in the
 * config's shimmer colour.
 */
object NativeAdPlaceholder {
    fun createView(config: IaaNativeAdConfig, context: Context): View =
        LayoutInflater.from(context).inflate(config.layoutRes, null).apply {
            setBackgroundColor(Color.parseColor(config.shimmerColor))
        }
}
