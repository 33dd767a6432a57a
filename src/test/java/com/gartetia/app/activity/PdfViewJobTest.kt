/*
 * Opens PdfViewActivity with a title and a PDF path and checks page loading, the number of ad
 * requests, the file cache, bookmarking, the close confirmation and an offline reopen. It also
 * covers a non-PDF file and a paid user. open resets the ad counter, builds the activity and waits
 * until the PDF view is shown or the activity is finishing. Downloaded files land in the PDFFiles
 * folder of the app cache, where the test counts them.
 */
package com.gartetia.app.activity

import com.gartetia.app.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.cache.PdfCache
import app.network.ApiHost
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.ads.MobileAds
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfViewJobTest {
    @get:Rule val api = ApiServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the folder is resolved from the cache dir on each read.
     */
    private val cacheDir: File get() = File(app.cacheDir, "PDFFiles")

    private fun open(title: String, path: String): PdfViewActivity {
        MobileAds.resetAdRequestCount()
        val intent = Intent(app, PdfViewActivity::class.java).putExtra("name", title).putExtra("pdf_path", path)
        val activity = Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup().get()
        val pdfView = activity.findViewById<PDFView>(R.id.pdfView)
        // A failed load finishes the activity instead of showing the view, so either outcome ends
        // the wait.
        waitUntil { pdfView.visibility == View.VISIBLE || activity.isFinishing }
        // One more idle runs the work the load posted after the view became visible.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun fab(activity: PdfViewActivity) = activity.findViewById<View>(R.id.fab)
    private fun pages(activity: PdfViewActivity) = activity.findViewById<PDFView>(R.id.pdfView).pageCount

    @Test fun opensCachesBookmarksAndConfirmsClosing() {
        val path = "https://gartetia.example/files/sample1.pdf"
        val first = open("Notes <b>1</b>", path)
        assertTrue(pages(first) > 0)
        // The b tags are stripped from the shown title, while the bookmark below keeps the raw
        // name.
        assertEquals("Notes 1", first.findViewById<TextView>(R.id.activityTitle).text.toString())
        // An unpaid open makes two ad requests, counted from zero because open reset the counter.
        assertEquals(2, MobileAds.getAdRequestCount())
        // The first open leaves exactly one downloaded file in the cache.
        assertEquals(1, cacheDir.list()!!.size)

        assertTrue(fab(first).isShown)
        fab(first).performClick()
        // One second of idling lets the fab finish hiding.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(fab(first).isShown)
        // The bookmark stores the raw name as question and the PDF path as image.
        assertEquals(listOf("Notes <b>1</b>" to path), PdfCache.getBookmarks().map { it.question to it.image })

        first.onBackPressed()
        // No keeps the activity open.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noBtn).performClick()
        assertFalse(first.isFinishing)
        val toolbar = first.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        // The toolbar's first ImageButton, clicked above, opens the same confirmation; yes
        // finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn).performClick()
        assertTrue(first.isFinishing)

        // The server is gone: the second open reads the cached file, and shows no bookmark button.
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:1")
        val second = open("Notes", path)
        assertTrue(pages(second) > 0)
        assertFalse(fab(second).isShown)

        System.setProperty(ApiHost.PROPERTY, api.server.url())
        open("Two", "https://gartetia.example/files/sample2.pdf")
        open("Three", "https://gartetia.example/files/sample3.pdf")
        // Three distinct PDFs leave two files, so opening a new file removed an older one.
        assertEquals(2, cacheDir.list()!!.size)
    }

    @Test fun notAPdfShowsWrongFileAndCloses_noAdsWhenPaid() {
        // The paid flag is set before open, so the ad count below must stay 0.
        PdfCache.putBoolean("sp_payment", true)
        val activity = open("Slide", "https://gartetia.example/files/slide.png")
        // The png path does not load as a PDF, so the wrong-file toast shows and the activity
        // finishes.
        assertEquals(app.getString(R.string.error_wrong_file), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertEquals(0, MobileAds.getAdRequestCount())
    }
}
