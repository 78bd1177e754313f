package com.draberel.phonefinder.ui.screens

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.activity.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The app's main activity started as a user starts it, and the screen its navigation shows. */
class Screens {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { open += it }
    val activity: MainActivity = controller.get()
    val nav: NavController = Navigation.findNavController(activity, R.id.host_fragment)

    fun go(id: Int) = apply { nav.navigate(id); idle() }

    fun fragment(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = fragment().requireView().requireViewById<T>(id)

    /** A click as a user gives it: after the debouncing window of the last one. */
    fun click(id: Int) = apply { Thread.sleep(510); view<View>(id).performClick(); idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    companion object {
        private val open = mutableListOf<ActivityController<MainActivity>>()

        /** Ends the test's activities, so their screens stop observing the app-wide events and models. */
        fun closeAll() {
            open.forEach { it.pause().stop().destroy() }
            open.clear()
        }
    }
}
