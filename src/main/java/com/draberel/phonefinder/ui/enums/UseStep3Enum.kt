/*
 * Holds a five-step sequence of UseStepEntity values in declaration order. Four steps each pair a
 * string with an antitheft image on yellow_bottom, then a closing step on howto_icons has no
 * image.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R
import com.draberel.phonefinder.data.model.UseStepEntity

enum class UseStep3Enum(val entity: UseStepEntity) {
    STEP1(
        entity = UseStepEntity(
            textRes = R.string.use_step3_1,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.antitheft_step01
        )
    ),
    STEP2(
        entity = UseStepEntity(
            textRes = R.string.use_step3_2,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.antitheft_step02
        )
    ),
    STEP3(
        entity = UseStepEntity(
            textRes = R.string.use_step3_3,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.antitheft_step03
        )
    ),
    STEP4(
        entity = UseStepEntity(
            textRes = R.string.use_step3_4,
            bgRes = R.drawable.yellow_bottom,
            last = true,
            imageRes = R.drawable.antitheft_step04
        )
    ),
    /**
     * STEP5 alone sets last to false and omits imageRes, the same closing pattern as the final
     * step of UseStep2Enum and UseStepEnum.
     */
    STEP5(
        entity = UseStepEntity(
            textRes = R.string.use_step3_5,
            bgRes = R.drawable.howto_icons,
            last = false
        )
    ),
}
