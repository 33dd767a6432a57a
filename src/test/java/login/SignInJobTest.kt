/*
 * Exercises the sign-in screens of ViewWithoutToolBarActivity; reset clears FirebaseAuth,
 * FirebaseDatabase and the Google and Facebook test accounts before each test. Each flow fills
 * fields, taps a view and idles the main looper for two seconds, then checks the next started
 * activity, toasts and the sp_ keys in PdfCache. launch starts SplaceActivity to see where it
 * routes: the login screen until a sign-in is stored, the dashboard afterwards, and the login
 * screen again after logout.
 */
package login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.cache.PdfCache
import com.facebook.login.LoginManager
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.SplaceActivity
import com.gartetia.app.activity.ViewWithoutToolBarActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.database.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @get:Rule
    val api = ApiServerRule()
    /**
     * Compared with the component class names of started intents.
     */
    private val dashboard = DashBoardActivity::class.java.name

    @Before
    fun reset() {
        FirebaseAuth.reset()
        FirebaseDatabase.reset()
        GoogleSignIn.setTestAccount(null, null)
        LoginManager.setTestAccount(null, null)
    }

    /**
     * Advances two seconds of looper time, so tasks posted with a delay up to that also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Starts the launcher; returns the class name of the screen it opens. */
    private fun launch(): String? {
        val splash = Robolectric.buildActivity(SplaceActivity::class.java).setup().get()
        idle()
        return splash.opened()
    }

    private fun loginScreen(): AppCompatActivity = Robolectric.buildActivity(ViewWithoutToolBarActivity::class.java).setup().get()
    private fun Activity.text(id: Int, value: String) = findViewById<TextView>(id).setText(value)
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    /**
     * Null when nothing was started; each call takes the intent off the shadow's queue, so a
     * second call sees only a later start.
     */
    private fun Activity.opened(): String? = shadowOf(this).nextStartedActivity?.component?.className
    private fun AppCompatActivity.content() = supportFragmentManager.findFragmentById(R.id.frame)
    /**
     * Keys get the "sp_" prefix; a key never written reads as null, as the offline test expects.
     */
    private fun stored(vararg keys: String) = keys.map { PdfCache.getString("sp_$it") }

    @Test
    fun emailSignInOpensDashboardAndLauncherRemembersIt() {
        val auth = FirebaseAuth.getInstance()
        // The display name "Asha" set here is what sign-in must store as sp_username.
        auth.createUserWithEmailAndPassword("asha@example.com", "secret1")
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Asha").build())
        // Auth already has a current user, yet the launcher opens the login screen, so its choice
        // does not rest on currentUser alone.
        assertEquals(ViewWithoutToolBarActivity::class.java.name, launch())
        val login = loginScreen()
        assertTrue(login.content() is LoginFragment)

        login.text(R.id.emailInput, "asha@example.com")
        login.text(R.id.passwordInput, "wrong")
        login.tap(R.id.emailLoginButton)
        // A wrong password shows this toast and starts nothing.
        assertEquals("Invalid Email & Password", ShadowToast.getTextOfLatestToast())
        assertNull(login.opened())

        login.text(R.id.passwordInput, "secret1")
        login.tap(R.id.emailLoginButton)
        assertEquals(dashboard, login.opened())
        // The login screen finishes itself once the dashboard is started.
        assertTrue(login.isFinishing)
        // logintype "email" marks this path; the Facebook and Google flows store "fb" and "gmail".
        assertEquals(listOf("Asha", "asha@example.com", "email"), stored("username", "useremail", "logintype"))

        // After a stored sign-in the launcher skips the login screen.
        assertEquals(dashboard, launch())
        val dash = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        // Logout asks for confirmation; its positive button restarts at the splash, which then
        // routes to the login screen again.
        dash.tap(R.id.btnLogout)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(SplaceActivity::class.java.name, dash.opened())
        assertEquals(ViewWithoutToolBarActivity::class.java.name, launch())

        // With no display name the email sign-in must still reach the dashboard.
        auth.createUserWithEmailAndPassword("ravi@example.com", "secret2") // no display name set
        val again = loginScreen()
        again.text(R.id.emailInput, "ravi@example.com")
        again.text(R.id.passwordInput, "secret2")
        again.tap(R.id.emailLoginButton)
        assertEquals(dashboard, again.opened())
    }

    @Test
    fun withoutNetworkSignInTapDoesNothing() {
        val login = loginScreen()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // A null active network reads as offline, so the tap stores no login type and opens
        // nothing.
        shadowOf(manager as ConnectivityManager).setActiveNetworkInfo(null)
        login.text(R.id.emailInput, "asha@example.com")
        login.tap(R.id.emailLoginButton)
        // listOf(null): sp_logintype was never written.
        assertEquals(listOf(null), stored("logintype"))
        assertNull(login.opened())
    }

    @Test
    fun signUpCreatesAccountOrRefusesBadPhoneAndTakenEmail() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken@example.com", "secret9")
        val login = loginScreen()
        login.tap(R.id.signUpLabel)
        assertTrue(login.content() is SignUpFragment)
        login.tap(R.id.backButton)
        assertTrue(login.content() is LoginFragment)
        login.tap(R.id.signUpLabel)

        // The name goes into passwordField and the password into confirmField, as the stored
        // username and sign-in below show.
        login.text(R.id.passwordField, "Ravi")
        login.text(R.id.emailField, "ravi@example.com")
        login.text(R.id.confirmField, "secret2")
        login.text(R.id.phoneField, "98765")
        // Tapping errorView submits the sign-up form.
        login.tap(R.id.errorView)
        // A five-digit phone is refused with a field error; the ten digits below pass.
        assertEquals("Invalid number", login.findViewById<TextView>(R.id.phoneField).error.toString())
        assertNull(login.opened())

        login.text(R.id.phoneField, "9876543210")
        login.text(R.id.emailField, "taken@example.com")
        login.tap(R.id.errorView)
        // An email that already has an account is refused with a toast and starts nothing.
        assertEquals("Email already exists.", ShadowToast.getTextOfLatestToast())
        assertNull(login.opened())

        login.text(R.id.emailField, "ravi@example.com")
        login.tap(R.id.errorView)
        assertEquals(dashboard, login.opened())
        // The listener's callback arrives during idle(), which is why the record is read after it.
        var record: Any? = null
        FirebaseDatabase.getInstance().reference.child("users/" + FirebaseAuth.getInstance().uid)
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { record = snapshot.value }
                override fun onCancelled(error: DatabaseError) {}
            })
        idle()
        // The database record holds only name and email; the phone is kept in PdfCache.
        assertEquals(mapOf("name" to "Ravi", "email" to "ravi@example.com"), record)
        assertEquals("Ravi", FirebaseAuth.getInstance().currentUser!!.displayName)
        assertEquals(listOf("email", "Ravi", "ravi@example.com", "9876543210"),
            stored("logintype", "username", "useremail", "phone"))
    }

    @Test
    fun googleAndFacebookSignInWithAndWithoutAccount() {
        val login = loginScreen()
        login.tap(R.id.googleButton)
        // Returns the Google sign-in intent to the screen as cancelled.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // With no Facebook account set, the tap opens nothing and the login fragment stays.
        login.tap(R.id.facebookButton)
        assertNull(login.opened())
        assertTrue(login.content() is LoginFragment)

        // With an account set, Facebook sign-in reaches the dashboard and stores its display name.
        LoginManager.setTestAccount("fb@example.com", "Fb User")
        login.tap(R.id.facebookButton)
        assertEquals(dashboard, login.opened())
        assertEquals(listOf("fb", "Fb User"), stored("logintype", "username"))

        GoogleSignIn.setTestAccount("g@example.com", "G User")
        val again = loginScreen()
        again.tap(R.id.googleButton)
        shadowOf(again).receiveResult(shadowOf(again).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(dashboard, again.opened())
        assertEquals(listOf("gmail", "g@example.com"), stored("logintype", "useremail"))
    }
}
