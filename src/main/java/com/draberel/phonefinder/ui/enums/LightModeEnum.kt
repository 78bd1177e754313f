/*
 * Three light modes, each with a type code from 1 to 3, a name string and a shared, mutable
 * default flag.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R

enum class LightModeEnum(val type :Int, val nameRes:Int, var default: Boolean) {
    Default(type = 1, nameRes = R.string.common_default, default = true),
    SOS(type = 2, nameRes = R.string.sos, default = false),
    Disco(type = 3, nameRes = R.string.disco, default = false),
}
