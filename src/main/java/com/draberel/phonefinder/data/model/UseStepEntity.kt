/*
 * Holds string and drawable resource ids for one step, plus a last flag; imageRes defaults to 0.
 */
package com.draberel.phonefinder.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class UseStepEntity(
    @StringRes val textRes: Int,
    @DrawableRes var bgRes: Int,
    var last: Boolean,
    @DrawableRes var imageRes: Int = 0
)
