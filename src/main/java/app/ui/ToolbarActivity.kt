/*
 * Base activity that installs a Toolbar as the action bar, adds a back arrow that finishes the
 * activity, and shows the title in a separate TextView. Subclasses call setupToolbar once their
 * views exist. The built-in title is hidden, so only the given TextView shows text.
 */
package app.ui

import android.Manifest.permission.CALL_PHONE
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.gartetia.app.R

abstract class ToolbarActivity : AppCompatActivity() {

    private var toolbar: Toolbar? = null

    /**
     * Toolbar custom title view
     */
    private var titleView: TextView? = null

    /** Permission request code */
    private val permissionRequestCode = 1212

    /** Permision list */
    private val permissions: Array<String> = arrayOf(CALL_PHONE)

    /**
     * Sets up the app bar and title view.
     */
    fun setupToolbar(toolbar: Toolbar, //
                     activityTitle: TextView, //
                     titleName: String) {
        this.toolbar = toolbar
        this.titleView = activityTitle
        setSupportActionBar(toolbar)
        // The !! throws NullPointerException if supportActionBar returns null.
        with(supportActionBar!!) {
            setDisplayHomeAsUpEnabled(false)
            // The toolbar's own title is turned off, so it does not appear alongside
            // activityTitle.
            setDisplayShowTitleEnabled(false)
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // Tapping the arrow closes this activity through onNavigationClick instead of using the
        // action bar's up navigation.
        toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        // titleName is parsed as HTML, so tags such as <b> format the title and entities are
        // decoded.
        activityTitle.text = Html.fromHtml(titleName)
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

}
