/*
 * Opens the Settings and Help pages from the dashboard drawer and checks each CMS page's title and
 * the HTML it loads into its WebView. It then stops the server and checks that a failed load shows
 * the network_failed toast. Each page is built from the intent the dashboard started, and
 * waitUntil lets the reply arrive before the progress view is read.
 */
package com.gartetia.app.activity

import com.gartetia.app.waitUntil
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CmsJobTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun drawerEntriesOpenTheirPages() {
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        for ((button, title, text) in listOf(Triple(R.id.btnSetting, "Settings", "Notifications: on."),
                Triple(R.id.btnHelp, "FAQ", "How do I remove ads?"))) {
            dashboard.findViewById<View>(button).performClick()
            val cms = Robolectric.buildActivity(CmsActivity::class.java,
                shadowOf(dashboard).nextStartedActivity).setup().get()
            val progress = cms.findViewById<View>(R.id.progress)
            // The wait ends once progress hides; if that never happens within 30 s, the GONE
            // assert below fails.
            waitUntil { progress.visibility == View.GONE }
            assertEquals(title, cms.findViewById<TextView>(R.id.activityTitle).text.toString())
            assertEquals(View.GONE, progress.visibility)
            // Reads the data of the last loadDataWithBaseURL call, so the HTML is checked without
            // being rendered.
            val html = shadowOf(cms.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
            assertTrue(html, html.contains(text))
        }
        // Stopped after the loop so that both pages load before the failure case.
        api.server.stop()
        dashboard.findViewById<View>(R.id.btnSetting).performClick()
        val cms = Robolectric.buildActivity(CmsActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        waitUntil { cms.findViewById<View>(R.id.progress).visibility == View.GONE }
        assertEquals(cms.getString(R.string.network_failed), ShadowToast.getTextOfLatestToast())
    }
}
