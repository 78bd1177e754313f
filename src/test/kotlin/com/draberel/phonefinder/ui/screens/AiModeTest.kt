package com.draberel.phonefinder.ui.screens

import android.widget.CompoundButton
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.fragment.AiModeFragment
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiModeTest {

    @After
    fun tearDown() = closeScreens()

    @Test
    fun homesAiIconUnlocksAndOpensAiMode() {
        val (_, current) = openScreen(R.id.homeFragment)
        current().click(R.id.ic_ai)
        assertTrue(current() is AiModeFragment)
        assertTrue(AppSettingsStore.isAiModeChecked)
        assertTrue(current().requireView().requireViewById<CompoundButton>(R.id.ai_switch_button).isChecked)
    }
}
