/*
 * Exercises home's dialogs: the premium purchase sheet against StandInPlayStore, the AI mode offer
 * and exit dialog on Back, and the rating strip's feedback path. Each test seeds AppSettingsStore
 * so that home shows the dialog it needs. The premium test puts StandInPlayStore.current and isPay
 * back in a finally block, since both outlive the test.
 */
package com.draberel.phonefinder.ui.screens

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInPlayStore
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {

    @After
    fun tearDown() = closeScreens()

    @Test
    fun premiumShowsThePriceAndIsPaidOnlyWhenTheStoreSaysSo() {
        val (_, current) = openScreen(R.id.homeFragment)
        current().click(R.id.image_pay)
        assertEquals("Unlock for US$4.99", inDialog<TextView>(R.id.tv_pay).text.toString())
        clickInDialog(R.id.tv_pay)
        // Tapping pay does not mark the app paid by itself; only the store's answer does.
        assertFalse(AppSettingsStore.isPay)
        clickInDialog(R.id.tv_restore)
        assertEquals("No purchase found", toastText())
        assertFalse(AppSettingsStore.isPay)

        val unpaid = StandInPlayStore.current
        // An anonymous StandInPlayStore whose owned() returns one purchase gives restore something
        // to find.
        StandInPlayStore.current = object : StandInPlayStore() {
            override fun owned(productType: String) = listOf(Purchase("""{"orderId":"o1","purchaseToken":"t1"}""", "s"))
        }
        try {
            clickInDialog(R.id.tv_restore)
            assertTrue(AppSettingsStore.isPay)
            assertEquals(View.VISIBLE, inDialog<View>(R.id.start_text).visibility)
        } finally {
            // Put back even on failure, so later tests see an unpaid store.
            StandInPlayStore.current = unpaid
            AppSettingsStore.isPay = false
        }
    }

    @Test
    fun backOnHomeOffersAReturningUserAiModeThenTheExitDialog() {
        // A third launch with the AI mode offer enabled makes Back on home show that offer before
        // the exit dialog.
        AppSettingsStore.launchCount = 3
        AppSettingsStore.isShowAiModeDialog = true
        val (activity, _) = openScreen(R.id.homeFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        clickInDialog(R.id.image_close)
        // Confirming the exit dialog finishes the activity.
        clickInDialog(R.id.tv_yes)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRatingStripTakesALowScoreAsWrittenFeedback() {
        // a user who rated the app when it asked
        AppSettingsStore.isRated = true
        // With the app rated and one rating dialog shown, home shows its rating strip.
        AppSettingsStore.ratingDialogShownCount = 1
        val (_, current) = openScreen(R.id.homeFragment)
        val strip = current().requireView().requireViewById<View>(R.id.layout_rating)
        assertEquals(View.VISIBLE, strip.visibility)
        // Taps the rating bar's second child, which opens the written feedback card.
        strip.requireViewById<ViewGroup>(R.id.ratingbar).getChildAt(1).performClick()
        idle()
        assertEquals(View.VISIBLE, inDialog<View>(R.id.feedback_card).visibility)
        inDialog<EditText>(R.id.feedback_et).setText("Too quiet")
        clickInDialog(R.id.rate_button)
        assertEquals(strip.context.getString(R.string.submit_success_feedback), toastText())
        // Submitting the feedback hides the strip.
        assertEquals(View.GONE, strip.visibility)
    }
}
