package com.gartetia.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.cache.PdfCache
import app.databinding.ImageBinding
import app.helper.AppHelper
import com.gartetia.app.R

/**
 * The launcher: shows the splash image, then opens the dashboard for a signed-in user and the login
 * screen otherwise. A notification's extras (cateId, type, maxLevel, no_of) are handed on to the
 * screen opened.
 */
class SplaceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ImageBinding>(this, R.layout.activity_splace)
        Handler(Looper.getMainLooper()).postDelayed({ openNextScreen() }, SPLASH_DELAY)
    }

    private fun openNextScreen() {
        // Sign-in (email, Google, Facebook or sign-up) stores the user's email; logout clears it.
        val signedIn = !PdfCache.getString("sp_useremail").isNullOrEmpty()
        val next = if (signedIn) DashBoardActivity::class.java else ViewWithoutToolBarActivity::class.java
        AppHelper.openActivityAndFinish(this, intent.extras, next)
    }

    companion object {
        const val SPLASH_DELAY = 1000L
    }
}
