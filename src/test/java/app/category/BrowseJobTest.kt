/*
 * Tests browsing from a main category's sub-categories down to a PDF viewer against the
 * ApiServerRule server. walk opens ViewActivity2 for main category 1, taps through the screens and
 * collects each screen's intent. The tests then reopen that chain to check each screen's fragment
 * and rows. They also check that closing a screen drops its view model's event collector, that
 * stored lists show while the server is stopped, and when the progress and empty views appear.
 */
package app.category

import com.gartetia.app.waitUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiHost
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.gartetia.app.activity.PdfViewActivity
import com.gartetia.app.activity.ViewActivity2
import com.gartetia.app.viewmodel.ChildCategoryViewModel
import com.gartetia.app.viewmodel.ChildViewModel
import com.gartetia.app.viewmodel.PdfListViewModel
import com.gartetia.app.viewmodel.SubCategoryViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** Browsing a main category's sub-categories down to a PDF list (ViewActivity2 / ViewActivity). */
@RunWith(RobolectricTestRunner::class)
class BrowseJobTest {
    @get:Rule val api = ApiServerRule()
    private val app = RuntimeEnvironment.getApplication()

    /** As DashBoardActivity.subCatClick opens a main category with sub-categories. */
    private fun mainCategory(id: String) = Intent(app, ViewActivity2::class.java).putExtra("name", "Study Material")
        .putExtra("main_id", id).putExtra("title", app.getString(R.string.title_prayer))

    /**
     * The intent names its own activity class, so one helper starts ViewActivity2 and ViewActivity
     * alike; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup()

    private fun open(intent: Intent): Activity = start(intent).get()

    /** Waits until the screen stops loading; returns its rows' titles. */
    private fun shown(screen: Activity): List<View> {
        // The server answers on another thread, so waitUntil polls until the progress bar is
        // hidden.
        assertTrue(waitUntil { screen.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE })
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out at a fixed 1080 by 4000 so the RecyclerView creates
        // the row views that getChildAt can reach.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY)); list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle() // runs the row bindings that this layout posted
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows with a titleText view use it; other rows are read from the first TextView nested two
     * levels down in the row.
     */
    private fun text(row: View): String = row.findViewById<TextView>(R.id.titleText)?.text?.toString()
        ?: ((row as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).let { (it as TextView).text.toString() }

    private fun titles(screen: Activity) = shown(screen).map(::text)

    private fun tap(screen: Activity, row: Int): Intent? {
        shown(screen)[row].performClick()
        return shadowOf(screen).nextStartedActivity
    }

    /** The screens of the chain, each opened by a tap on the one before. */
    private fun walk(): List<Intent> {
        val subs = open(mainCategory("1"))
        val grid = subs.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as GridLayoutManager
        assertEquals(listOf("Career Options", "Entrance Exams", "Interview Tips"), titles(subs))
        assertEquals(2, grid.spanCount)
        val childSubs = tap(subs, 1)!!
        val children = tap(open(childSubs), 1)!!
        val pdfs = tap(open(children), 0)!!
        // The first rows of the sub-category and child sub-category screens skip a level and open
        // PDF lists directly, which gives the six intents in the order
        // tapsLeadFromSubCategoriesToAPdf expects.
        return listOf(mainCategory("1"), childSubs, children, pdfs, tap(subs, 0)!!, tap(open(childSubs), 0)!!)
    }

    @Test fun tapsLeadFromSubCategoriesToAPdf() {
        // Dropping the first intent leaves the five screens that taps reach.
        val screens = walk().drop(1).map(::open)
        assertEquals(listOf(ChildCategoryFragment::class, ChildFragment::class, PdfListFragment2::class, PdfListFragment2::class,
            PdfListFragment2::class), screens.map { (it as FragmentActivity).supportFragmentManager.findFragmentById(R.id.frame)!!::class })
        assertEquals(listOf(listOf("NCHM JEE", "State Exams"), listOf("Previous Papers", "Answer Keys"),
            listOf("State Exam Paper 2022", "State Exam Paper 2023"), listOf("Careers in Hotels", "Careers in Cruise Lines"),
            listOf("NCHM JEE Syllabus")), screens.map(::titles))
        // Row 1 of the child screen opens nothing and shows a No Data toast instead.
        assertEquals(null, tap(screens[1], 1))
        assertEquals("No Data", ShadowToast.getTextOfLatestToast())
        val viewer = tap(screens[2], 1)!!
        assertEquals(PdfViewActivity::class.java.name, viewer.component!!.className)
        assertEquals("State Exam Paper 2023" to "https://api.example/files/sample2.pdf",
            viewer.getStringExtra("name") to viewer.getStringExtra("pdf_path"))
    }

    @Test fun aClosedScreenLeavesNoCollectorOfItsEvents() {
        val models = listOf(SubCategoryViewModel::class, ChildCategoryViewModel::class, ChildViewModel::class, PdfListViewModel::class)
        // zip stops at the shorter list, so only the first four screens are checked, each paired
        // with its fragment's view model.
        for ((intent, model) in walk().zip(models)) {
            val screen = start(intent)
            shown(screen.get())
            val viewModel = ViewModelProvider(screen.get().supportFragmentManager.findFragmentById(R.id.frame)!!)[model.java]
            // The events flow is reached through its getter by reflection, so one loop serves all
            // four view model classes.
            val events = viewModel.javaClass.getMethod("getEvents").invoke(viewModel) as MutableSharedFlow<*>
            assertEquals(1, events.subscriptionCount.value)
            screen.destroy()
            // The loop is idled after destroy so the collector's cancellation runs before the
            // count is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, events.subscriptionCount.value)
        }
    }

    @Test fun storedListsShowWhenTheServerIsDown() {
        val screens = walk()
        // Opening each screen while the server is up lets the app store every list before the
        // server is stopped.
        val online = screens.map { titles(open(it)) }
        api.server.stop()
        assertEquals(online, screens.map { titles(open(it)) })
    }

    @Test fun progressShowsWhileLoadingAndAnEmptyReplyShowsTheEmptyView() {
        val empty = open(mainCategory("2"))
        assertEquals(emptyList<String>(), titles(empty))
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.emptyView).visibility)
        // A bound socket that never replies leaves the request pending, so the new screen is
        // caught while it is still loading.
        ServerSocket(0).use { silent ->
            System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:${silent.localPort}")
            val loading = open(mainCategory("1"))
            assertEquals(View.VISIBLE, loading.findViewById<View>(R.id.progressBar).visibility)
            assertEquals(View.GONE, loading.findViewById<View>(R.id.emptyView).visibility)
        }
    }
}
