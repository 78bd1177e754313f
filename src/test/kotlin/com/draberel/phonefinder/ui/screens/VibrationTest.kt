package com.draberel.phonefinder.ui.screens

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
        val list = page.requireView().requireViewById<RecyclerView>(R.id.light_time_rv)
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        page.requireView().requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        idle()
        assertEquals(VibrationModeEnum.values()[1].type, AppSettingsStore.vibrationMode)
    }
}
