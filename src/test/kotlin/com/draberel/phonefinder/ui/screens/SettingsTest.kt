/*
 * Drives the settings list and the pages its rows open, checking what each page saves to
 * AppSettingsStore, which activities it starts and where navigation lands afterwards. Each test
 * opens MainActivity on settings through openScreen and reaches a page by clicking the list row at
 * its SettingEnum ordinal. The returned current() is read again after every navigation, because it
 * gives the nav host's fragment at that moment, not a fixed one. Calls to idle after each step let
 * the main looper run the navigation and dialogs that clicks post, and tearDown destroys every
 * activity the test opened.
 */
package com.draberel.phonefinder.ui.screens

import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.enums.CommuteMorningEnum
import com.draberel.phonefinder.ui.enums.LanguageEnum
import com.draberel.phonefinder.ui.enums.SettingEnum
import com.draberel.phonefinder.ui.service.MonitoringService
import com.draberel.phonefinder.ui.fragment.SettingsFragment
import com.draberel.phonefinder.ui.fragment.SoundFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = closeScreens()

    /**
     * Picks the row by the enum's ordinal, so this relies on the settings list showing one row per
     * SettingEnum entry, in declaration order.
     */
    private fun clickRow(list: RecyclerView, row: SettingEnum) {
        // A RecyclerView outside a sized window binds no rows; measuring and laying it out at 1000
        // by 10000 pixels binds enough of them that findViewHolderForAdapterPosition returns a
        // holder instead of null.
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        list.findViewHolderForAdapterPosition(row.ordinal)!!.itemView.performClick()
        idle()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Settings, then the page of its row. */
    private fun openRow(row: SettingEnum): () -> Fragment {
        // Returns the accessor rather than a fragment, so callers see whichever page the row
        // navigated to.
        val (_, current) = openScreen(R.id.settingsFragment)
        clickRow(current().requireView().requireViewById(R.id.settings_rv), row)
        return current
    }

    /**
     * The view and all its descendants, depth first with each parent before its children; used to
     * reach the time picker's widgets inside a dialog without knowing their ids.
     */
    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    @Test
    fun rowsOpenTheirPagesAndLinks() {
        val (activity, current) = openScreen(R.id.settingsFragment)
        clickRow(current().requireView().requireViewById(R.id.settings_rv), SettingEnum.SOUND)
        assertTrue(current() is SoundFragment)
        // Back pops the sound page, so the nav host shows settings again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(current() is SettingsFragment)
        clickRow(current().requireView().requireViewById(R.id.settings_rv), SettingEnum.TERMS)
        // The TERMS row leaves the app with an ACTION_VIEW intent; nextStartedActivity takes it
        // from the started queue.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    fun commuteTimesAndDaysAreSavedAndArmTheModeAtTheMorningStart() {
        val page = openRow(SettingEnum.Commute)()
        // Turning the switch on shows a dialog, and its tv_enable_now confirms.
        page.click(R.id.commute_switch_button)
        clickInDialog(R.id.tv_enable_now)
        // the guard reads the wall clock's minute: when it turns before the guard looks, the page is opened again
        var commute = page
        while (!pickNowAndStartTheGuard(commute)) commute = openRow(SettingEnum.Commute)()
        // The mode is armed only if the service saw the saved morning start as this minute of a
        // ticked day.
        assertTrue(AppSettingsStore.isActive)
    }

    /** Picks this minute and today as the morning start, saves, starts the guard; false if the minute turned meanwhile. */
    private fun pickNowAndStartTheGuard(page: Fragment): Boolean {
        // Cleared first, so a true value afterwards can only come from this attempt's service
        // start.
        AppSettingsStore.isActive = false
        page.click(R.id.tv_morning_from)
        val now = Calendar.getInstance()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView.tree()
        // Destructuring takes the first two NumberPickers in tree order as hour and minute; it
        // throws if the dialog holds fewer than two.
        val (hour, minute) = picker.filterIsInstance<NumberPicker>()
        // HOUR_OF_DAY runs 0 to 23, so at 14:05 this sets 14 and the minute picker 5.
        hour.value = now[Calendar.HOUR_OF_DAY]
        minute.value = now[Calendar.MINUTE]
        // The confirm button is found by its text, the app's confirm string.
        picker.filterIsInstance<TextView>().first { it.text == app.getString(R.string.confirm) }.performClick()
        // Monday comes ticked; today is ticked unless it is already.
        val today = CommuteMorningEnum.values().indexOfFirst { it.value == now[Calendar.DAY_OF_WEEK] }
        // Ticking a row that is already selected would untick it, hence the check on the entry's
        // selected flag.
        if (!CommuteMorningEnum.values()[today].selected) row(page, R.id.rv_morning, today).performClick()
        save(page)
        // Building and creating MonitoringService starts the guard, which reads the saved times
        // and days.
        Robolectric.buildService(MonitoringService::class.java).create()
        idle()
        // If the minute turned while the guard ran, for example picked at 09:59 and checked at
        // 10:00, this returns false and the caller retries on a freshly opened page.
        return Calendar.getInstance().let { it[Calendar.HOUR_OF_DAY] == now[Calendar.HOUR_OF_DAY] && it[Calendar.MINUTE] == now[Calendar.MINUTE] }
    }

    @Test
    fun theChosenNotificationStyleIsSavedAndShownNextTime() {
        val current = openRow(SettingEnum.Notification)
        current().click(R.id.notification3)
        save(current())
        // Tapping the third style and saving stores 3.
        assertEquals(3, AppSettingsStore.notification)
        // Saving returned to settings, so this opens the Notification page anew; the saved style
        // must come back selected.
        clickRow(current().requireView().requireViewById(R.id.settings_rv), SettingEnum.Notification)
        assertTrue(current().requireView().requireViewById<View>(R.id.notification3).isSelected)
        // saved again without a tap: the style shown stays
        save(current())
        assertEquals(3, AppSettingsStore.notification)
    }

    @Test
    fun aDayTickedButLeftUnsavedIsNotSavedWhenCommuteOpensAgain() {
        val page = openRow(SettingEnum.Commute)()
        // Tuesday is ticked, then the page is left by back without saving.
        row(page, R.id.rv_morning, CommuteMorningEnum.Tuesday.ordinal).performClick()
        page.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        // Reopening and saving at once must store only the default day.
        save(openRow(SettingEnum.Commute)())
        // Calendar.MONDAY is 2, so the stored list must read "[2]".
        assertEquals("[${Calendar.MONDAY}]", AppSettingsStore.morningListDay)
    }

    @Test
    fun ratingSendsHighScoresToTheStoreAndLowScoresToWrittenFeedback() {
        val current = openRow(SettingEnum.RATING)
        // The RATING row opens a dialog rather than a page; child 4 of the rating bar is the fifth
        // star, a high score, and the rate button then opens the store through a market URI.
        inDialog<ViewGroup>(R.id.ratingbar).getChildAt(4).performClick()
        clickInDialog(R.id.rate_button)
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        clickRow(current().requireView().requireViewById(R.id.settings_rv), SettingEnum.RATING)
        // Child 1 is the second star, a low score; pressing rate with no text written only shows a
        // prompt toast.
        inDialog<ViewGroup>(R.id.ratingbar).getChildAt(1).performClick()
        clickInDialog(R.id.rate_button)
        assertEquals(app.getString(R.string.feedback_prompt), toastText())
        inDialog<EditText>(R.id.feedback_et).setText("Louder please")
        // Waits the same 510 ms that Screens.click waits before a click, so the second press on
        // rate_button counts as a new one.
        Thread.sleep(510)
        clickInDialog(R.id.rate_button)
        assertEquals(app.getString(R.string.submit_success_feedback), toastText())
    }

    @Test
    fun shareOffersTheAppsStoreLink() {
        // SHARE starts a chooser at once; the page it leaves open is not used.
        openRow(SettingEnum.SHARE)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent in EXTRA_INTENT, and its text is the store link
        // ending in this package name.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aboutShowsTheVersionAndLinksAndChecksForUpdatesInTheStore() {
        val page = openRow(SettingEnum.ABOUT)()
        assertEquals("Version 1.0", page.requireView().requireViewById<TextView>(R.id.version_tv).text.toString())
        val links = page.requireView().requireViewById<TextView>(R.id.policy_and_terms_tv).text as Spanned
        // Of the policy text's URL spans, exactly two must be https links.
        assertEquals(2, links.getSpans(0, links.length, URLSpan::class.java).count { it.url.startsWith("https://") })
        page.click(R.id.check_update_button)
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theChosenLanguageIsAppliedOnSave() {
        val current = openRow(SettingEnum.LANGUAGE)
        val page = current()
        // Row 3 is German and row 2 Latin American Spanish, as the enum and the locale tags
        // asserted below show.
        row(page, R.id.languages_rv, 3).performClick()
        idle()
        save(page)
        assertEquals(LanguageEnum.GERMAN, AppSettingsStore.language)
        // Saving sets the application locales through AppCompatDelegate, so the first of them must
        // be de.
        assertEquals("de", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        assertTrue(current() is SettingsFragment)
        assertEquals("Klatschen zum Finden", homeTitleInTheAppLocale())

        val again = openRow(SettingEnum.LANGUAGE)
        row(again(), R.id.languages_rv, 2).performClick()
        idle()
        save(again())
        // toLanguageTags gives the whole list, so this checks that es-419 is the only locale.
        assertEquals("es-419", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("Aplaudir para Encontrar", homeTitleInTheAppLocale())
    }

    /** Home's title once the chosen app locale is the configuration's, as the system applies it to a new screen. */
    private fun homeTitleInTheAppLocale(): String {
        // Resource qualifiers take a BCP 47 tag as b+ followed by its subtags joined with +:
        // es-419 becomes b+es+419 and de becomes b+de, so the screen opened next resolves its
        // strings in that locale.
        RuntimeEnvironment.setQualifiers("b+" + AppCompatDelegate.getApplicationLocales()[0]!!.toLanguageTag().replace('-', '+'))
        // A new MainActivity opened on home; openScreen registers it too, so closeScreens destroys
        // it.
        val (_, home) = openScreen(R.id.homeFragment)
        return home().requireView().requireViewById<TextView>(R.id.tv_title).text.toString()
    }
}
