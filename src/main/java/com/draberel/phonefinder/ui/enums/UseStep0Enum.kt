/*
 * Holds a single step entry whose textRes is 0, while every other step list passes a string
 * resource.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R
import com.draberel.phonefinder.data.model.UseStepEntity

enum class UseStep0Enum(val entity: UseStepEntity){
    STEP1(
        entity = UseStepEntity(
            textRes = 0,
            bgRes = R.drawable.yellow_bottom,
            last = true
        )
    )
}
