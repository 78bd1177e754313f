/*
 * Three vibration modes with type codes 0 to 2, unlike LightModeEnum's 1 to 3, each with a name
 * string and a mutable default flag.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R

enum class VibrationModeEnum(val type :Int, val nameRes:Int, var default: Boolean) {
    Default(type = 0, nameRes = R.string.common_default, default = true),
    Heartbeat(type = 1, nameRes = R.string.heartbeat, default = false),
    Ticktock(type = 2, nameRes = R.string.ticktock, default = false),
}
