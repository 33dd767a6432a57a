/*
 * Walks the link screens from the search menu down to single links and checks what each row tap
 * starts. A second test checks that, with the server stopped, each screen ends with its progress
 * bar gone and its empty view shown. taps clicks every row in order and collects the next started
 * intent for each tap. An intent collected this way is passed back to screen to open the next
 * level.
 */
package app.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import app.category.rows
import app.category.screen
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.gartetia.app.activity.PdfViewActivity
import com.gartetia.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Link lists: the search menu's link categories, a category's sub-categories, a sub-category's links. */
@RunWith(RobolectricTestRunner::class)
class LinkListJobTest {
    @get:Rule val api = ApiServerRule()

    /** Taps each row of the screen; returns what each tap started (null: nothing). */
    private fun taps(s: Activity) = rows(s).map { it.performClick(); shadowOf(s).nextStartedActivity }

    @Test
    fun categoriesLeadToLinksThatOpenPdfOrUrl() {
        // As DashBoardActivity's search menu item opens it.
        val (category, noSubs) = taps(screen("main_id" to "0", "title" to R.string.side_menu_search))
        assertNull(noSubs)
        val (sub, noLinks) = taps(screen(category!!))
        assertNull(noLinks)
        // The sub-category intent carries main id 1 and type 101, both as strings.
        assertEquals(listOf("1", "101"), listOf(sub!!.getStringExtra("main_id"), sub.getStringExtra("type")))

        // Three link rows in order: a PDF link, a web link and a row whose tap starts nothing.
        val (pdf, web, blank) = taps(screen(sub))
        assertEquals(listOf(PdfViewActivity::class.java.name, "Food Production Notes", "https://api.example/files/sample1.pdf"),
            listOf(pdf!!.component!!.className, pdf.getStringExtra("name"), pdf.getStringExtra("pdf_path")))
        // The web link starts a plain ACTION_VIEW intent with the URL as its data, not
        // PdfViewActivity.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://www.example.org/culinary"), listOf(web!!.action, web.dataString))
        assertNull(blank)
    }

    @Test
    fun withTheServerDownEachScreenShowsItsEmptyView() {
        fun search() = screen("main_id" to "0", "title" to R.string.side_menu_search)
        // The category and sub-category intents are taken while the server is up, because the
        // deeper screens are built from them.
        val category = taps(search())[0]!!
        val sub = taps(screen(category))[0]!!
        // Each screen built after this point has its fetch fail.
        api.server.stop()
        for (s in listOf(search(), screen(category), screen(sub))) {
            // waitUntil returns false after 30 s if the progress bar never hides, which fails this
            // assert.
            assertTrue(waitUntil { s.findViewById<View>(R.id.progressBar).visibility == View.GONE })
            assertEquals(View.VISIBLE, s.findViewById<View>(R.id.emptyView).visibility)
        }
    }
}
