/*
 * Holds a one-step list with text, background and image, whose only step sets last to true.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R
import com.draberel.phonefinder.data.model.UseStepEntity

enum class UseStep1Enum(val entity: UseStepEntity) {
    STEP1(
        entity = UseStepEntity(
            textRes = R.string.use_step1_1,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.vociecode_step02
        )
    ),
}
