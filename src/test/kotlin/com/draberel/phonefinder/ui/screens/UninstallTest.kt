/*
 * Opens the uninstall tips page directly; it presses uninstall, picks the tv_notWork reason,
 * presses uninstall again, then checks that the system's ACTION_DELETE prompt for this package
 * started and that home is shown.
 */
package com.draberel.phonefinder.ui.screens

import android.content.Intent
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UninstallTest {

    @After
    fun tearDown() = closeScreens()

    @Test
    fun theReasonsPageOpensTheSystemUninstallPromptAndHome() {
        val (_, current) = openScreen(R.id.deleteTipsFragment)
        current().click(R.id.tv_uninstall)
        current().click(R.id.tv_notWork)
        current().click(R.id.tv_uninstall)
        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity takes the earliest start not yet taken, so the delete intent must be
        // the first activity started.
        val prompt = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, prompt.action)
        assertEquals("package:" + app.packageName, prompt.dataString)
        assertTrue(current() is HomeFragment)
    }
}
