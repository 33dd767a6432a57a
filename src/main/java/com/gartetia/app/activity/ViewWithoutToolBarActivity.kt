/*
 * Hosts login or sign-up in one frame, swapping them by replacing the frame's fragment, and sends
 * the back key from sign-up to login instead of closing the screen.
 */
package com.gartetia.app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FrameBinding
import com.gartetia.app.R
import login.LoginFragment
import login.SignUpFragment

/**
 * The sign-in screen without a toolbar: login by default, sign-up as its second content.
 */
class ViewWithoutToolBarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<FrameBinding>(this, R.layout.view_without_tool_layut)
        // A restored state already brings back the frame's fragment, so adding login again would
        // replace a restored sign-up screen.
        if (savedInstanceState == null) {
            showDefaultContent()
        }
    }

    fun showDefaultContent() {
        showContent(LoginFragment())
    }

    fun showSecondaryContent() {
        showContent(SignUpFragment())
    }

    private fun showContent(fragment: Fragment) {
        // Replace adds no back-stack entry, so the back key never pops fragments here;
        // onBackPressed handles the way back from sign-up itself.
        supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()
    }

    // Back from sign-up returns to login; back from login leaves.
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.frame) is SignUpFragment) {
            showDefaultContent()
        } else {
            super.onBackPressed()
        }
    }
}
