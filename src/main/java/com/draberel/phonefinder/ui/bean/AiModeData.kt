/*
 * Immutable holder pairing a name with drawable and string resource IDs and an on/off flag.
 */
package com.draberel.phonefinder.ui.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AiModeData(val name: String,
                      @DrawableRes val imageRes: Int,
                      @StringRes val titleRes: Int,
                      val switch: Boolean)
