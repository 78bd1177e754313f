package com.draberel.phonefinder.ui

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import com.draberel.phonefinder.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    /** The graph of host_fragment starts at StartFragment and holds each destination the screens navigate to. */
    @Test
    fun graphHoldsEveryDestinationTheCodeNavigatesTo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity)
        controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, R.id.host_fragment))
        val graph = controller.navInflater.inflate(R.navigation.nav_graph)
        val pkg = "com.draberel.phonefinder.ui.fragment."
        assertEquals(pkg + "StartFragment", (graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination).className)
        val destinations = mapOf(
            R.id.languageFirstOpenFragment to "LanguageFirstOpenFragment", R.id.languageFragment to "LanguageFragment",
            R.id.guideFragment to "GuideFragment", R.id.guideFragment1 to "GuideFragment1", R.id.permissionFragment to "PermissionFragment",
            R.id.homeFragment to "HomeFragment", R.id.aiModeFragment to "AiModeFragment", R.id.chooseFragment to "ChooseFragment",
            R.id.voiceInputFragment to "VoiceInputFragment", R.id.textInputFragment to "TextInputFragment", R.id.useFragment to "UseFragment",
            R.id.settingsFragment to "SettingsFragment", R.id.aboutFragment to "AboutFragment", R.id.commuteModeFragment to "CommuteModeFragment",
            R.id.notificationFragment to "NotificationFragment", R.id.soundFragment to "SoundFragment", R.id.flashLightFragment to "FlashLightFragment",
            R.id.vibrationFragment to "VibrationFragment", R.id.batteryNotifierFragment to "BatteryNotifierFragment",
            R.id.createServiceFragment to "CreateServiceFragment", R.id.soundTypePreviewFragment to "SoundTypePreviewFragment",
            R.id.memeSoundsFragment to "MemeSoundsFragment", R.id.dontTouchPhoneFragment to "DontTouchPhoneFragment",
            R.id.ClapOpenFragment to "ClapOpenFragment", R.id.ClapFindSuccessFragment to "ClapFindSuccessFragment",
            R.id.ClapCloseFragment to "ClapCloseFragment", R.id.deleteTipsFragment to "DeleteTipsFragment", R.id.uninstallFragment to "UninstallFragment",
        )
        for ((id, name) in destinations) {
            assertEquals(pkg + name, (graph.findNode(id) as FragmentNavigator.Destination).className)
        }
        assertEquals(destinations.size + 1, graph.nodes.size())
    }
}
