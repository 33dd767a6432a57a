/*
 * Signs a user into Firebase Authentication by email and password, by Google, or by Facebook, then
 * stores the user's profile details in PdfCache and opens DashBoardActivity. onCreateView inflates
 * the binding and wires the click listeners, the Google client and the Facebook button before any
 * flow can start. The Google and Facebook flows both turn their result into a Firebase credential
 * and report back through this fragment's onComplete, while the email flow uses its own inline
 * listener. Each flow shows the progress indicator before calling Firebase and hides it when the
 * call completes, and onStart signs out any user who is already signed in.
 */
package login

import network.NetworkChecker
import app.cache.PdfCache
import app.databinding.LoginLayoutBinding
import app.helper.AppHelper
import app.helper.ProgressHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.gartetia.app.R
import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.ViewWithoutToolBarActivity

class LoginFragment : Fragment(), View.OnClickListener, OnCompleteListener<AuthResult>{
    /**
     * Created in onCreateView from the binding and null until then, so isNetworkAvailable throws
     * if called earlier.
     */
    private var networkChecker : NetworkChecker? = null
    private var binding: LoginLayoutBinding? = null
    /**
     * Set in initContext from the host activity; these lateinit fields throw if read before
     * onCreateView has assigned them.
     */
    private lateinit var mContext: Context
    private lateinit var auth: FirebaseAuth
    private lateinit var database: DatabaseReference
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Created in setupFacebookLogin; onActivityResult passes it every result whose request code is
     * not the Google one.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * Registers this fragment as the click handler, and onClick picks the action by view id.
     */
    private fun bindClickListeners() {
        binding!!.backButton.setOnClickListener(this)
        binding!!.googleButton.setOnClickListener(this)
        binding!!.facebookButton.setOnClickListener(this)
        binding!!.emailLoginButton.setOnClickListener(this)
    }

    /**
     * Reads both fields when the call is made. On failure it signs out, then shows the error
     * toast.
     */
    private fun signInWithEmail() {
        ProgressHelper.show(mContext)
        val email = binding!!.emailInput.text.toString()
        val password = binding!!.passwordInput.text.toString()
        auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->
                ProgressHelper.hide()
                if (task.isSuccessful) {
                    // Both !! throw if the successful result carries no user.
                    val user = task.result!!.user!!
                    saveUserAndOpenDashboard(user)
                } else {
                    signOutUser()
                    Toast.makeText(mContext, "Invalid Email & Password", Toast.LENGTH_LONG).show()
                }
            }
    }

    private fun startGoogleSignIn() {
        val signInIntent = googleSignInClient.signInIntent
        // The request code 9001 must match the check in onActivityResult; otherwise the Google
        // result goes to the Facebook callback manager instead.
        startActivityForResult(signInIntent, 9001)
    }

    private fun signOutUser() {
        auth.signOut()
    }

    private fun isNetworkAvailable(): Boolean {
        return networkChecker!!.isConnected()
    }

    private fun setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        // setFragment sends the login result to this fragment's onActivityResult, which forwards
        // it to callbackManager, which fires the callback below.
        binding!!.facebookLoginButton.setFragment(this)
        binding!!.facebookLoginButton.setReadPermissions("email", "public_profile")
        binding!!.facebookLoginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                // Cancel and error only log and do not hide the progress indicator.
                override fun onCancel() {
                    Log.d("GoogleActivity", "facebook:onCancel")
                }

                override fun onError(error: FacebookException) {
                    Log.d("GoogleActivity", "facebook:onError", error)
                }

                override fun onSuccess(loginResult: LoginResult) {
                    // The progress indicator is hidden here and shown again in
                    // handleFacebookAccessToken until Firebase answers.
                    ProgressHelper.hide()
                    Log.d("GoogleActivity", "facebook:onSuccess:$loginResult")
                    handleFacebookAccessToken(loginResult.accessToken)
                }
        })
    }

     private fun firebaseAuthWithGoogle(idToken: String) {
         ProgressHelper.show(mContext)
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // Passing this as the listener routes the outcome to onComplete.
        auth.signInWithCredential(credential).addOnCompleteListener(this)
    }

    private fun configureGoogleSignIn() {
        // requestIdToken makes the returned account carry the ID token that onActivityResult hands
        // to firebaseAuthWithGoogle, and requestEmail adds the email address.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(mContext, gso)
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d("GoogleActivity", "handleFacebookAccessToken:$token")
        ProgressHelper.show(mContext)
        // Turns the Facebook token string into a Firebase credential; the result reaches
        // onComplete, the same as for Google.
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential).addOnCompleteListener(this)
    }

    /**
     * Must run after the binding is inflated, because bindClickListeners dereferences it.
     */
    private fun initContext() {
        mContext = activity as Context
        bindClickListeners()
    }

    /**
     * Reads the signed-in user from FirebaseAuth rather than the parameter. The email must be
     * non-null, or the !! throws; a missing display name is stored as none.
     */
    private fun saveUserAndOpenDashboard(user: FirebaseUser) {
        val currentUser = FirebaseAuth.getInstance().currentUser!!
        PdfCache.save("sp_username", currentUser.displayName)
        PdfCache.save("sp_useremail", currentUser.email!!)
        // Clears the stored photo first, so when the new user has no photoUrl no earlier user's
        // photo stays cached.
        PdfCache.save("sp_profile", "")
        if(currentUser.photoUrl != null) {
           PdfCache.save("sp_profile", currentUser.photoUrl!!.toString())
        }
        // Opens the dashboard and finishes the current activity, so the login screen is left
        // behind.
        AppHelper.openActivityAndFinish(mContext, null, DashBoardActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001) {
            // getResult throws ApiException when Google sign-in failed or was cancelled, and the
            // catch ends the flow without calling Firebase or showing a message.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)!!
                val idToken = account.idToken
                // The token is present only because configureGoogleSignIn requested it; the !!
                // throws if it is null.
                firebaseAuthWithGoogle(idToken!!)
            } catch (e: ApiException) {
            }
        } else {
            Log.d("GoogleActivity", "handleFacebookAccessToken:Call Back")
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(view: View?) {
        // A null view or an unmatched id matches no branch, so the click does nothing.
        when (view?.id) {
            R.id.signUpLabel -> {
                (activity as ViewWithoutToolBarActivity).showSecondaryContent()
            }

            R.id.googleButton -> {
                // The login type is saved before the flow starts, so it stays stored even if
                // sign-in later fails.
                PdfCache.save("sp_logintype", "gmail")
                startGoogleSignIn()
            }

            R.id.facebookButton -> {
                PdfCache.save("sp_logintype", "fb")
                binding!!.facebookLoginButton.performClick()
            }

            R.id.emailLoginButton -> {
                // With no connection the click does nothing here.
                if (isNetworkAvailable()) {
                    PdfCache.save("sp_logintype", "email")
                    signInWithEmail()
                }
            }
        }
    }

   /**
    * This is the shared completion handler for the Google and Facebook credentials. On failure it
    * only hides the progress indicator.
    */
   override fun onComplete(task: Task<AuthResult>) {
        ProgressHelper.hide()
        if (task.isSuccessful) {
            Log.d("Message", "signInWithCredential:success")
            val user = auth.currentUser!!
            saveUserAndOpenDashboard(user)
        }
    }

    /**
     * The binding must exist before initContext and setupFacebookLogin run. auth is assigned
     * afterwards, which works because none of these setup calls read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_layout, container, false)
        networkChecker = NetworkChecker(binding)
        val root: View = binding!!.root
        this.initContext()
        this.configureGoogleSignIn()
        this.setupFacebookLogin()
        auth = FirebaseAuth.getInstance()
        database = FirebaseDatabase.getInstance().reference
        return root
    }

    override fun onStart() {
        super.onStart()
        // Each start of this screen begins signed out, so a session left over from before does not
        // skip the login.
        if (auth.currentUser != null) {
            signOutUser()
        }
    }

    companion object
}
