/*
 * Creates a Firebase email account from a sign-up form, sets its display name, writes a User
 * record under users/<uid> in Realtime Database, caches the profile fields in PdfCache and opens
 * DashBoardActivity. A click on errorView checks for a connection and a 10-character phone entry,
 * then runs createAccount. On success, updateProfileAndSave runs from inside that completion
 * listener, so each Firebase step waits for the previous one. onCreateView sets the binding, auth
 * and database before initContext registers the listeners.
 */
package login

import network.NetworkChecker
import app.cache.PdfCache
import app.databinding.FormEditBinding
import app.helper.AppHelper
import app.helper.ProgressHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.gartetia.app.R
import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.ViewWithoutToolBarActivity
import com.gartetia.app.model.User

class SignUpFragment : Fragment(), View.OnClickListener {
    private var networkChecker : NetworkChecker? = null
    private var binding: FormEditBinding? = null
    private lateinit var mContext: Context
    private lateinit var auth: FirebaseAuth
    private lateinit var database: DatabaseReference
    private fun initContext() {
        // Needs the binding to be set already, because bindClickListeners dereferences it.
        mContext = activity as Context
        bindClickListeners()
    }

    /**
     * Reads the signed-in user from FirebaseAuth instead of the parameter. The display name is
     * taken from passwordField. If updateProfile fails, nothing is written or cached and the
     * screen stays as it is.
     */
    private fun updateProfileAndSave(user: FirebaseUser) {
        val currentUser = FirebaseAuth.getInstance().currentUser
        val profileUpdates = UserProfileChangeRequest.Builder()
            .setDisplayName(binding!!.passwordField.text.toString())
            .build()
        currentUser!!.updateProfile(profileUpdates)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val name = binding!!.passwordField.text.toString()
                    val email = binding!!.emailField.text.toString()
                    val userData = User(name, email)
                    // Keyed by uid, so a second write for the same user replaces the record. The
                    // write is not awaited before the dashboard opens.
                    database.child("users").child(currentUser.uid).setValue(userData)

                    PdfCache.save("sp_logintype", "email")
                    PdfCache.save("sp_username", binding!!.passwordField.text.toString())
                    PdfCache.save("sp_useremail", binding!!.emailField.text.toString())
                    PdfCache.save("sp_phone", binding!!.phoneField.text.toString())
                    // The cached profile photo is reset to an empty string, because a new email
                    // account has no photo.
                    PdfCache.save("sp_profile", "")

                    AppHelper.openActivityAndFinish(mContext, null, DashBoardActivity::class.java)
                }
            }
    }

    private fun bindClickListeners() {
        // onClick matches only backButton and errorView ids.
        binding!!.errorView.setOnClickListener(this)
        binding!!.label.setOnClickListener(this)
    }

    private fun createAccount() {
        ProgressHelper.show(mContext)
        val email = binding!!.emailField.text.toString()
        // The password passed to Firebase comes from confirmField. Any failure shows the same
        // toast and does not retry.
        val password = binding!!.confirmField.text.toString()
        auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->
                ProgressHelper.hide()
                if (task.isSuccessful) {
                    val user = task.result!!.user!!
                    updateProfileAndSave(user)
                } else {
                    Toast.makeText(mContext, "Email already exists.", Toast.LENGTH_LONG).show()
                }
            }
    }

    override fun onClick(view : View?) {
        when (view?.id) {
            R.id.backButton -> {
                (activity as ViewWithoutToolBarActivity).showDefaultContent()
            }

            R.id.errorView -> {
                // With no connection the click does nothing.
                if(networkChecker!!.isConnected()){
                  // Counts characters of the raw text, so "0123456789" passes and "012345678" sets
                  // the field error instead of creating the account.
                  if(binding!!.phoneField.text.toString().length==10){
                      createAccount()
                  }
                    else{
                      binding!!.phoneField.error = "Invalid number"
                  }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned before NetworkChecker and initContext use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.signup_layout, container, false)
        networkChecker = NetworkChecker(binding)
        val rootView = binding!!.root
        auth = FirebaseAuth.getInstance()
        database = FirebaseDatabase.getInstance().reference
        this.initContext()
        return rootView
    }
}
