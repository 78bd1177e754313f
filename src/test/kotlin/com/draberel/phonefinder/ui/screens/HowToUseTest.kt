/*
 * Opens the how-to-use pages from the choice page and checks two help pages in its ViewPager: the
 * voice page's web guide HTML and a clap step card that collapses when tapped. Help pages are
 * child fragments matched by their "position" argument, and their step lists are laid out by hand
 * so that view holders exist.
 */
package com.draberel.phonefinder.ui.screens

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How to use: the help pages, their step cards and the web guides. */
@RunWith(RobolectricTestRunner::class)
class HowToUseTest {

    @After
    fun tearDown() = Screens.closeAll()

    /**
     * Finds the help fragment for the page, measures its step list at an exact width of 1080 px
     * with unspecified height, lays it out in 1080 x 4000, and checks that the pager shows that
     * page.
     */
    private fun steps(s: Screens, page: Int): RecyclerView {
        val pager = s.view<ViewPager>(R.id.view_pager)
        val help = s.fragment().childFragmentManager.fragments.first { it.requireArguments().getInt("position") == page }
        return help.requireView().requireViewById<RecyclerView>(R.id.steps_rv).also {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); it.layout(0, 0, 1080, 4000)
            assertEquals(page, pager.currentItem)
        }
    }

    @Test
    fun theVoiceHelpShowsItsWebGuideAndTheClapStepsExpand() {
        val s = Screens().go(R.id.chooseFragment).click(R.id.tv_use)
        assertEquals(R.id.useFragment, s.nav.currentDestination!!.id)
        val guide = steps(s, 2).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<WebView>(R.id.webview)
        // The guide is loaded as data with a base URL, and that data must equal
        // RemoteConfigHelper.howToUseVoiceCodeLink exactly.
        val html = shadowOf(guide).lastLoadDataWithBaseURL.data
        assertEquals(RemoteConfigHelper.howToUseVoiceCodeLink, html)
        assertTrue(html, html.contains("<li>${s.activity.getString(R.string.password_tips)}</li>"))

        // Switching to page 0 shows the clap help title.
        s.view<ViewPager>(R.id.view_pager).currentItem = 0
        s.idle()
        assertEquals(s.activity.getString(R.string.clap_to_find_title), s.view<TextView>(R.id.tv_title).text.toString())
        // a step card shows its animation until it is tapped closed
        val card = { steps(s, 0).findViewHolderForAdapterPosition(0)!!.itemView }
        assertEquals(View.VISIBLE, card().requireViewById<View>(R.id.image_icon).visibility)
        card().requireViewById<View>(R.id.constraint).performClick()
        s.idle()
        assertEquals(View.GONE, card().requireViewById<View>(R.id.image_icon).visibility)
    }
}
