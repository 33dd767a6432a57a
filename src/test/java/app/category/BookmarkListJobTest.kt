/*
 * Tests the bookmark path: two saved bookmarks, chosen from the dashboard menu, appear in
 * ViewActivity's list, and tapping one starts PdfViewActivity with its title and path.
 */
package app.category

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.PdfCache
import app.helper.ExtraKeys
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.PdfViewActivity
import com.gartetia.app.activity.ViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookmarkListJobTest {
    @get:Rule val api = ApiServerRule()

    @Test fun dashboardMenuListsBookmarksAndOpensOne() {
        PdfCache.saveBookmark("First", "https://gartetia.example/files/sample1.pdf")
        PdfCache.saveBookmark("Second", "https://gartetia.example/files/sample2.pdf")
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.bookmarks))

        // The dashboard only records the intent it starts, so the test builds ViewActivity from
        // that intent itself.
        val screen = Robolectric.buildActivity(ViewActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // Runs the tasks posted to the main looper so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bookmarks", screen.findViewById<TextView>(R.id.activityTitle).text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        // The test expects the rows in the order the bookmarks were saved, so the second bookmark
        // is the second row.
        val second = rows.getChildAt(1)
        assertEquals("Second", second.findViewById<TextView>(R.id.titleText).text.toString())

        second.performClick()
        // The tap is checked through the recorded intent and its extras, not through a started
        // screen.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, opened.component!!.className)
        assertEquals("Second", opened.getStringExtra(ExtraKeys.getTitleKey()))
        assertEquals("https://gartetia.example/files/sample2.pdf", opened.getStringExtra(ExtraKeys.getPdfPathKey()))
    }
}
