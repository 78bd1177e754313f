package com.draberel.phonefinder.ui.screens

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.enums.SettingEnum
import com.draberel.phonefinder.ui.fragment.SettingsFragment
import com.draberel.phonefinder.ui.fragment.SoundFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = closeScreens()

    private fun clickRow(list: RecyclerView, row: SettingEnum) {
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        list.findViewHolderForAdapterPosition(row.ordinal)!!.itemView.performClick()
        idle()
    }

    @Test
    fun rowsOpenTheirPagesAndLinks() {
        val (activity, current) = openScreen(R.id.settingsFragment)
        clickRow(current().requireView().requireViewById(R.id.settings_rv), SettingEnum.SOUND)
        assertTrue(current() is SoundFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(current() is SettingsFragment)
        clickRow(current().requireView().requireViewById(R.id.settings_rv), SettingEnum.TERMS)
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }
}
