/*
 * Tests DashBoardActivity through its screen: device registration and the Pay Now item, the drawer
 * entries, a paid user, a failed registration retried later, and the back-press rules. launch
 * builds a dashboard and drains the intents it starts right away. next, confirm and tap then read
 * what the following action started. PdfCache values, the ANDROID_ID setting and the API host
 * property are shared state, and each test sets them before launch to steer the dashboard.
 */
package com.gartetia.app.activity

import com.gartetia.app.waitUntil
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import app.cache.PdfCache
import app.helper.AppHelper
import app.helper.ExtraKeys
import app.network.ApiHost
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashBoardJobTest {
    @get:Rule
    val api = ApiServerRule()
    /**
     * A getter, so each use takes a fresh shadow of the main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Calls next until it returns null, so later reads see only intents started by the actions
     * under test.
     */
    private fun launch() = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        .also { while (next(it) != null) Unit } // the notification permission request
    private fun payNow(a: DashBoardActivity) = a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.payNow)
    private fun next(a: DashBoardActivity) = shadowOf(a).nextStartedActivity
    private fun cls(i: Intent?) = i!!.component!!.className
    /**
     * Presses the positive button of the latest framework AlertDialog, then idles so the click's
     * work runs before the next intent is read; the cast fails if the latest dialog is another
     * type.
     */
    private fun confirm(a: DashBoardActivity): Intent? {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        return next(a)
    }
    /**
     * The value written here is what the registration request sends as its name, as the asserts on
     * registrations() show.
     */
    private fun device(id: String) =
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)

    @Test
    fun dashboardRegistersDeviceAndOffersPayNow() {
        // Name, email and today's date are stored before launch; the drawer texts checked below
        // show the name and email.
        device("dev42")
        PdfCache.save("sp_username", "Asha")
        PdfCache.save("sp_useremail", "asha@mail.example")
        PdfCache.save("sp_last_open_date", AppHelper.getCurrentDate())
        val a = launch()
        // The registration reply arrives later, so the test waits until a user id is stored.
        assertTrue(waitUntil { PdfCache.getString("sp_userId") != null })
        // single() also proves that exactly one registration reached the server.
        assertEquals("dev42", api.server.registrations().single()["name"])
        assertEquals("1001", PdfCache.getString("sp_userId"))
        assertEquals(listOf("Asha", "asha@mail.example", "Hi, Welcome Back!", "61.0", "IHM Hub"),
            listOf(R.id.userNameText, R.id.userEmailText, R.id.welcomeText, R.id.versionText, R.id.titleText)
                .map { a.findViewById<TextView>(it).text.toString() })
        assertTrue(payNow(a).isVisible)

        // clickMenuItem returns true only when the item is found and the click is handled.
        assertTrue(shadowOf(a).clickMenuItem(R.id.payNow))
        assertEquals("Pay Now", next(a).getStringExtra(ExtraKeys.keyTitle))
        assertTrue(shadowOf(a).clickMenuItem(R.id.searchText))
        assertEquals("Search", next(a).getStringExtra(ExtraKeys.keyTitle))

        // A main category of the drawer list (id 1 has sub-categories)
        assertTrue(waitUntil { a.findViewById<View>(R.id.btnL2) != null })
        // btnL2 exists only after the drawer list has arrived, which is why the wait above is
        // needed.
        a.findViewById<View>(R.id.btnL2).performClick()
        assertEquals(ViewActivity2::class.java.name, cls(next(a)))

        // A denied notification permission (no rationale to show) offers the app's settings
        val req = shadowOf(a).lastRequestedPermission
        // POST_NOTIFICATIONS is the only permission requested at launch.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, req.requestedPermissions.single())
        // A grant result of -1 is PackageManager.PERMISSION_DENIED.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(-1))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        // The positive button of that dialog opens the app's details page in system Settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(a).action)
    }

    @Test
    fun drawerEntriesDoTheirActions() {
        val a = launch()
        // Each tap idles the looper so posted work runs, then returns the next started intent or
        // null.
        fun tap(id: Int): Intent? { a.findViewById<View>(id).performClick(); looper.idle(); return next(a) }
        assertEquals(CmsActivity::class.java.name, cls(tap(R.id.btnSetting)))
        assertEquals(CmsActivity::class.java.name, cls(tap(R.id.btnHelp)))
        assertEquals("important_books", tap(R.id.btnImportant)!!.getStringExtra(ExtraKeys.keyType))
        assertEquals(Intent.ACTION_VIEW, tap(R.id.btnWhatsapp)!!.action)
        assertEquals(Intent.ACTION_VIEW, tap(R.id.btnRateUs)!!.action)
        // Share wraps its intent in a chooser, so only the outer action is ACTION_CHOOSER.
        assertEquals(Intent.ACTION_CHOOSER, tap(R.id.btnShare)!!.action)
        // History starts nothing; it shows a sheet instead, which is read from the latest dialog.
        assertNull(tap(R.id.btnHistory))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Old Question Paper", sheet.findViewById<TextView>(R.id.txtTitle).text)
        sheet.findViewById<View>(R.id.llButtonA).performClick()
        // Button A of the sheet starts the list with the type Degree.
        assertEquals("Degree", next(a).getStringExtra(ExtraKeys.keyType))
        tap(R.id.btnNotes)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llButtonB).performClick()
        // Button B of the notes sheet starts nothing and only shows the upcoming-feature toast.
        assertEquals(a.getString(R.string.msg_upcoming), ShadowToast.getTextOfLatestToast())

        // A user id is stored so the test can check that logout clears it.
        PdfCache.save("sp_userId", "1001")
        tap(R.id.btnLogout)
        // Logout asks first; confirming starts SplaceActivity and finishes the dashboard.
        assertEquals(SplaceActivity::class.java.name, cls(confirm(a)))
        assertTrue(a.isFinishing)
        assertNull(PdfCache.getString("sp_userId"))

        // A fresh signed-in user gives account deletion a current user to remove.
        FirebaseAuth.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("u@mail.example", "secret1")
        // A second dashboard is needed because the first one is finishing.
        val b = launch()
        b.findViewById<View>(R.id.btnDeleteAccount).performClick()
        assertEquals(SplaceActivity::class.java.name, cls(confirm(b)))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun paidUserSeesNoPayNowAndNoNewRegistration() {
        // Login details are already marked as sent, and the test expects no registration request
        // because of this.
        PdfCache.putBoolean("sp_login_details", true)
        PdfCache.save("sp_userId", "1001")
        // The ad removal is posted to the server as a form before the dashboard launches.
        val c = URL(api.server.url() + "/api/remove-ad").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("remove_ad=1&user_id=1001&payment_id=pay_1&validity=30".toByteArray()) }
        assertEquals(200, c.responseCode) // an ad removal recorded for user 1001
        val a = launch()
        // Pay Now hides only after the dashboard learns of the ad removal, so the test waits for
        // it.
        assertTrue(waitUntil { !payNow(a).isVisible })
        assertTrue(api.server.registrations().isEmpty())
    }

    @Test
    fun failedRegistrationIsTriedAgainOnNextLaunch() {
        device("") // the server answers a blank name with an error
        launch()
        // Waits until OkHttp has no running call, so the error reply has returned; the following
        // idle runs its callback.
        assertTrue(waitUntil { ApiHost.client.dispatcher().runningCallsCount() == 0 })
        looper.idle()
        // The failed registration leaves sp_login_details false, so the next launch tries again.
        assertFalse(PdfCache.getBoolean("sp_login_details"))
        device("dev7")
        // Nothing normally listens on port 1, so this launch's request fails without reaching the
        // server.
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:1")
        launch()
        // Twenty-five rounds of idling and 20 ms sleeps give the refused call time to fail, since
        // there is no condition to wait on.
        repeat(25) { looper.idle(); Thread.sleep(20) }
        assertFalse(PdfCache.getBoolean("sp_login_details"))
        // Pointing back at the server lets the third launch register.
        System.setProperty(ApiHost.PROPERTY, api.server.url())
        val again = launch()
        // The welcome text is already set when launch returns, before any registration reply.
        assertEquals("Hi, Welcome Back!", again.findViewById<TextView>(R.id.welcomeText).text.toString())
        assertTrue(waitUntil { PdfCache.getBoolean("sp_login_details") })
        // single() shows that neither failed attempt was recorded and that the successful one sent
        // dev7.
        assertEquals("dev7", api.server.registrations().single()["name"])
    }

    @Test
    fun backClosesDrawerThenNeedsTwoPressesWithinTwoSeconds() {
        val a = launch()
        val drawer = a.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        looper.idleFor(Duration.ofMillis(100))
        // The first back press only closes the open drawer and does not count toward exit.
        a.onBackPressed()
        repeat(50) { looper.idleFor(Duration.ofMillis(16)); drawer.computeScroll() } // the closing slide
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer shut, this press arms the exit and shows the toast.
        a.onBackPressed()
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        // 2.1 s is past the two-second window, so the next press only arms the exit again.
        looper.idleFor(Duration.ofMillis(2100))
        a.onBackPressed()
        assertFalse(a.isFinishing)
        // This press falls within the new window and finishes the activity.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
