package com.draberel.phonefinder.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class UseStepEntity(
    @StringRes val contentRes: Int,
    @DrawableRes var iconRes: Int,
    var default: Boolean,
    @DrawableRes var gif: Int = 0
)
