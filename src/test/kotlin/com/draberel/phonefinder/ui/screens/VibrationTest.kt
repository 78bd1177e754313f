/*
 * Checks that picking the second entry in the vibration page's list and saving stores that
 * VibrationModeEnum entry's type.
 */
package com.draberel.phonefinder.ui.screens

import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.enums.VibrationModeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VibrationTest {

    @After
    fun tearDown() = closeScreens()

    @Test
    fun theChosenPatternIsSaved() {
        val (_, current) = openScreen(R.id.vibrationFragment)
        val page = current()
        // Position 1 is checked against values()[1], so the list must keep the enum's order.
        row(page, R.id.light_time_rv, 1).performClick()
        idle()
        save(page)
        assertEquals(VibrationModeEnum.values()[1].type, AppSettingsStore.vibrationMode)
    }
}
