/*
 * Drives the remove-ads purchase for a signed-in user who has not paid: the dashboard's Pay Now
 * menu item leads to a screen whose three text views each start a Razorpay checkout prefilled from
 * PdfCache. With no prepared answer every checkout ends in a "Payment cancelled" toast and nothing
 * is recorded. After answerNextPaid, one purchase reaches the API server, a dialog confirms it,
 * and its button restarts at the splash; the next dashboard must hide Pay Now and make no ad
 * requests. follow moves from a screen to whatever it started after two seconds of looper time.
 */
package com.gartetia.app.fragment

import com.gartetia.app.waitUntil
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.cache.PdfCache
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.SplaceActivity
import com.google.android.gms.ads.MobileAds
import com.razorpay.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Remove ads: the dashboard's Pay Now screen, its three plans, Razorpay's answer and the purchase check. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsJobTest {
    @get:Rule
    val api = ApiServerRule()

    @Before
    fun signedIn() {
        // Checkout is used through static calls, so it is reset before each test rather than
        // rebuilt with it.
        Checkout.reset()
        PdfCache.save("sp_username", "Asha")
        PdfCache.save("sp_useremail", "asha@example.com")
        PdfCache.save("sp_phone", "9876543210")
        PdfCache.save("sp_userId", "1001") // as the registration stores it
        PdfCache.putBoolean("sp_login_details", true)
    }

    @Test
    fun unpaidCheckoutShowsTheErrorAndRecordsNothing() {
        val screen = payNowScreen()
        // Amounts are in paise: 5100 is 51 rupees, 11100 is 111 and 21100 is 211, the price the
        // paid test expects the server to record for the footer plan.
        val plans = listOf(R.id.subtitleView to 5100.0, R.id.titleView to 11100.0, R.id.footerView to 21100.0)
        for ((plan, paise) in plans) {
            screen.findViewById<TextView>(plan).performClick()
            val options = Checkout.getLastOptions()
            // A delta of 0.0 demands an exact match of the double amount.
            assertEquals(paise, options.getDouble("amount"), 0.0)
            assertEquals("Asha", options.getString("name"))
            assertEquals("asha@example.com", options.getString("prefill.email"))
            assertEquals("9876543210", options.getString("prefill.contact"))
            // Runs the main looper's pending tasks so the checkout's outcome has shown its toast
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
            // Clearing the toast stops the next plan's check from passing on this plan's toast.
            ShadowToast.reset()
        }
        // After all three cancelled checkouts the server holds no removal and the paid flag is
        // still false.
        assertTrue(api.server.adRemovals().isEmpty())
        assertFalse(PdfCache.getBoolean("sp_payment"))
    }

    @Test
    fun paidCheckoutRemovesAdsAndTheNextCheckFindsThePurchase() {
        val screen = payNowScreen()
        // The next checkout succeeds with payment id "pay_T1", which must reach the server as
        // payment_id.
        Checkout.answerNextPaid("pay_T1")
        screen.findViewById<TextView>(R.id.footerView).performClick()
        // waitUntil polls until the confirmation dialog shows; the server's record is read only
        // after that.
        assertTrue(waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val removal = api.server.adRemovals().single()
        // The footer plan is the 365-day one; its price "211" is the 21100 paise charged divided
        // by 100.
        assertEquals(listOf("1001", "365", "pay_T1", "211"), listOf("user_id", "validity", "payment_id", "price").map { removal[it] })
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Ads removed for 365 days. Thank you!", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val splash = shadowOf(screen).nextStartedActivity
        assertEquals(SplaceActivity::class.java.name, splash.component!!.className)
        // The splash opens the dashboard again, whose purchase check now finds the user paid.
        val dashboard = follow(Robolectric.buildActivity(SplaceActivity::class.java, splash).setup().get())
        // The paid flag is set by the purchase check, so the test waits for it rather than idling
        // once.
        assertTrue(waitUntil { PdfCache.getBoolean("sp_payment") })
        assertFalse(payNowVisible(dashboard))
        // The counter is zeroed so only requests made by the fresh dashboard are counted; zero
        // means that dashboard asked for no ads.
        MobileAds.resetAdRequestCount()
        Robolectric.buildActivity(DashBoardActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, MobileAds.getAdRequestCount())
    }

    /** Starts the dashboard of an unpaid user and taps Pay Now. */
    private fun payNowScreen(): Activity {
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        assertTrue(payNowVisible(dashboard))
        // Fires the toolbar's Pay Now item as a tap would.
        shadowOf(dashboard).clickMenuItem(R.id.payNow)
        return follow(dashboard)
    }

    /**
     * Advances the main looper by two seconds so delayed starts fire, takes the next started
     * intent and builds and sets up an activity of its component class; it throws when nothing was
     * started.
     */
    private fun follow(from: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(from).nextStartedActivity
        // The class is loaded by name and cast to an Activity class so buildActivity accepts it.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * Visibility is read from the toolbar menu; the tests expect Pay Now shown before payment and
     * hidden after it.
     */
    private fun payNowVisible(dashboard: Activity) =
        dashboard.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.payNow).isVisible
}
