/*
 * Turns a native ad config into what the view code needs: the layout resource to inflate, and
 * sizes converted from dp to pixels for the current screen density. A negative size means it is
 * not set. Media width then falls back to MATCH_PARENT and media height to WRAP_CONTENT, while the
 * padding and radius getters pass -1 through.
 */
package defaults

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaNativeAdLayout

/**
 * Shared rules of a native ad config: its layout, and its sizes (given in dp, -1 for the
 * layout's own) in pixels.
 */
object IaaNativeAdConfigDefaults {
    fun isCustomLayout(config: IaaNativeAdConfig): Boolean = config.customLayoutRes != null

    /**
     * A custom layout takes precedence, then the configured layout, and ICON_IMG_BTN when neither
     * is set.
     */
    fun layoutRes(config: IaaNativeAdConfig): Int =
        config.customLayoutRes ?: (config.layout ?: IaaNativeAdLayout.ICON_IMG_BTN).res

    /**
     * Example: mediaWidth 100 on a density-2 screen gives 200 px, and mediaWidth -1 gives
     * MATCH_PARENT.
     */
    fun mediaWidthPx(config: IaaNativeAdConfig, context: Context): Int =
        if (config.mediaWidth < 0) ViewGroup.LayoutParams.MATCH_PARENT else px(context, config.mediaWidth).toInt()

    fun mediaHeightPx(config: IaaNativeAdConfig, context: Context): Int =
        if (config.mediaHeight < 0) ViewGroup.LayoutParams.WRAP_CONTENT else px(context, config.mediaHeight).toInt()

    /**
     * A negative padding or button radius comes back as -1 after toInt, not 0, so callers receive
     * the unset marker as-is.
     */
    fun paddingHorizontalPx(config: IaaNativeAdConfig, context: Context): Int = px(context, config.paddingHorizontal).toInt()

    fun btnRadiusPx(config: IaaNativeAdConfig, context: Context): Int = px(context, config.btnRadius).toInt()

    fun iconRadiusPx(config: IaaNativeAdConfig, context: Context): Float = px(context, config.iconRadius)

    fun mediaRadiusPx(config: IaaNativeAdConfig, context: Context): Float = px(context, config.mediaRadius)

    /** dp to px; a negative value (not set) stays -1. */
    private fun px(context: Context, dp: Int): Float =
        if (dp < 0) -1f else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
