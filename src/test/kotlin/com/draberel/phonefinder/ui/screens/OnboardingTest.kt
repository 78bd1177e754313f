package com.draberel.phonefinder.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.enums.LanguageEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new user's first screens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun tearDown() = Screens.closeAll()

    @Test
    fun theFirstRunPicksALanguageAndAppliesIt() {
        val s = Screens()
        assertEquals(R.id.languageFirstOpenFragment, s.nav.currentDestination!!.id)
        val list = s.view<RecyclerView>(R.id.languages_rv)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        s.idle()
        s.click(R.id.tv_continue)
        assertEquals(LanguageEnum.BRAZIL, AppSettingsStore.language)
        assertEquals("pt", AppCompatDelegate.getApplicationLocales()[0]!!.language)
    }

    @Test
    fun theGuideLeadsThroughThePermissionPageHome() {
        val s = Screens().go(R.id.guideFragment)
        repeat(10) { if (s.nav.currentDestination!!.id == R.id.guideFragment) s.click(R.id.forward_iv) }
        assertEquals(R.id.permissionFragment, s.nav.currentDestination!!.id)
        val row = s.view<RecyclerView>(R.id.permission_rv).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
            .findViewHolderForAdapterPosition(0)!!.itemView
        row.requireViewById<View>(R.id.switch_action).performClick()
        s.idle()
        val request = shadowOf(s.activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        shadowOf(s.activity).grantPermissions(Manifest.permission.RECORD_AUDIO)
        s.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        s.idle()
        assertTrue(row.requireViewById<CompoundButton>(R.id.switch_button).isChecked)
        assertEquals(View.INVISIBLE, s.view<View>(R.id.permission_warn_tv).visibility)
        s.click(R.id.continue_button)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
    }
}
