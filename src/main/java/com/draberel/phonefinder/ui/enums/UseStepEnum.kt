/*
 * Holds a four-step sequence of UseStepEntity values whose first three steps show the find images
 * on the yellow_bottom background.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R
import com.draberel.phonefinder.data.model.UseStepEntity

enum class UseStepEnum(val entity: UseStepEntity) {
    STEP1(
        entity = UseStepEntity(
            textRes = R.string.use_step_1,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.find1
        )
    ),
    STEP2(
        entity = UseStepEntity(
            textRes = R.string.use_step_2,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.find2
        )
    ),
    STEP3(
        entity = UseStepEntity(
            textRes = R.string.use_step_3,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.find3
        )
    ),
    /**
     * The closing step switches to the howto_icons background, omits imageRes and is the only step
     * with last set to false.
     */
    STEP4(
        entity = UseStepEntity(
            textRes = R.string.use_step_4,
            bgRes = R.drawable.howto_icons,
            last = false
        )
    ),
}
