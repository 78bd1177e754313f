/*
 * Holds a four-step sequence of UseStepEntity values, which entries yields in declaration order.
 * It has three image steps on the yellow_bottom background, then a closing step on howto_icons
 * with no imageRes.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R
import com.draberel.phonefinder.data.model.UseStepEntity

enum class UseStep2Enum(val entity: UseStepEntity) {
    STEP1(
        entity = UseStepEntity(
            textRes = R.string.use_step2_1,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.donttouch_step01
        )
    ),
    STEP2(
        entity = UseStepEntity(
            textRes = R.string.use_step2_2,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.donttouch_step02
        )
    ),
    STEP3(
        entity = UseStepEntity(
            textRes = R.string.use_step2_3,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.donttouch_step03
        )
    ),
    /**
     * STEP4 is the only entry here that sets last to false and leaves imageRes to the
     * UseStepEntity default.
     */
    STEP4(
        entity = UseStepEntity(
            textRes = R.string.use_step2_4,
            bgRes = R.drawable.howto_icons,
            last = false
        )
    ),
}
