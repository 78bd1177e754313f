/*
 * Pairs the view group that hosts a native ad with its ad configuration.
 */
package com.draberel.phonefinder.ui.bean

import android.view.ViewGroup
import com.solralin.ad.core.config.IaaNativeAdConfig

data class NativeAdParamsBean(
    val adContentView: ViewGroup,
    val adConfig: IaaNativeAdConfig
)
