/*
 * Checks the navigation graph of host_fragment: ActivityMainBinding is inflated into a plain
 * AppCompatActivity, the NavHostFragment it hosts is looked up, and its controller navigates to
 * each destination in turn. For each one the fragment shown must be of the class the destination
 * names and must have a view.
 */
package com.draberel.phonefinder.ui

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.draberel.phonefinder.R
import com.draberel.phonefinder.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    /** host_fragment's graph starts at StartFragment, and each destination the screens navigate to opens its screen. */
    @Test
    fun everyDestinationOfTheGraphOpens() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Setting the binding's root as content is what adds the NavHostFragment.
        activity.setContentView(ActivityMainBinding.inflate(activity.layoutInflater).root)
        // Runs the pending fragment work so the host fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        val controller = host.navController
        val graph = controller.graph
        val pkg = "com.draberel.phonefinder.ui.fragment."
        assertEquals(pkg + "StartFragment", (graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination).className)
        val destinations = listOf(
            R.id.languageFirstOpenFragment, R.id.languageFragment, R.id.guideFragment, R.id.guideFragment1, R.id.permissionFragment,
            R.id.homeFragment, R.id.aiModeFragment, R.id.chooseFragment, R.id.voiceInputFragment, R.id.textInputFragment, R.id.useFragment,
            R.id.settingsFragment, R.id.aboutFragment, R.id.commuteModeFragment, R.id.notificationFragment, R.id.soundFragment,
            R.id.flashLightFragment, R.id.vibrationFragment, R.id.batteryNotifierFragment, R.id.createServiceFragment,
            R.id.soundTypePreviewFragment, R.id.memeSoundsFragment, R.id.dontTouchPhoneFragment, R.id.ClapOpenFragment,
            R.id.ClapFindSuccessFragment, R.id.ClapCloseFragment, R.id.deleteTipsFragment, R.id.uninstallFragment,
        )
        // Worked count: 28 destinations are listed, plus the start destination, so the graph must
        // have exactly 29 nodes; a node added to the graph without being listed fails here.
        assertEquals(destinations.size + 1, graph.nodes.size())
        for (id in destinations) {
            // DontTouchPhoneFragment requires its "type" argument
            controller.navigate(id, Bundle().apply { if (id == R.id.dontTouchPhoneFragment) putString("type", "touch") })
            shadowOf(Looper.getMainLooper()).idle()
            // The primary navigation fragment of the host is the one shown for the current
            // destination.
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals((graph.findNode(id) as FragmentNavigator.Destination).className, shown.javaClass.name)
            assertNotNull(shown.view)
        }
    }
}
