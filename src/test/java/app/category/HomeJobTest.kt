/*
 * Tests the dashboard home against the ApiServerRule server. launch starts DashBoardActivity and
 * drains the intents started during launch. shown waits until the slider, the main category grid
 * and the category list each hold two items. One test checks the ticker, slide taps, a refetch of
 * slides, the home buttons' sheets and screens, and a category card's sub-category screen. The
 * other checks that the slides and categories stored by a first launch still show after the server
 * stops.
 */
package app.category

import com.gartetia.app.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.helper.ExtraKeys
import app.module.DatabaseModule
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.activity.ViewActivity2
import com.gartetia.app.viewmodel.CategoryViewModel
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @get:Rule
    val api = ApiServerRule()
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun launch() = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        .also { while (shadowOf(it).nextStartedActivity != null) Unit }
    private fun grid(a: DashBoardActivity) = a.findViewById<RecyclerView>(R.id.rvMainCategory)
    private fun pager(a: DashBoardActivity) = a.findViewById<ViewGroup>(R.id.slider).getChildAt(0) as ViewPager2
    /**
     * ViewPager2's first child is its RecyclerView, and each page is a FrameLayout whose first
     * child is the slide's view.
     */
    private fun slide(a: DashBoardActivity, i: Int) =
        ((pager(a).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView as ViewGroup).getChildAt(0)
    private fun shown(a: DashBoardActivity) = assertTrue(waitUntil {
        pager(a).adapter!!.itemCount == 2 && grid(a).adapter!!.itemCount == 2 &&
            a.findViewById<RecyclerView>(R.id.categoryRecycler).adapter!!.itemCount == 2
    })

    @Test
    fun homeShowsSlidesCategoriesTickerAndCardsOpenTheirScreens() {
        val a = launch()
        shown(a)
        assertTrue(a.findViewById<View>(R.id.frame).height > 0) // the unloaded banner leaves the home its room
        assertEquals("New study material for Semester I is now available.",
            a.findViewById<TextView>(R.id.mainTitle).text.toString())
        assertEquals(2, (grid(a).layoutManager as GridLayoutManager).spanCount)
        slide(a, 0).performClick()
        assertEquals("https://www.example.org/admissions", shadowOf(a).nextStartedActivity.dataString)
        // Switching to page 1 without animation and then idling the loop binds the second slide's
        // page so it can be tapped.
        pager(a).setCurrentItem(1, false)
        looper.idle()
        slide(a, 1).performClick() // a slide without a link opens nothing
        assertNull(shadowOf(a).nextStartedActivity)
        // A second fetch replaces the slides instead of adding to them
        val home = ViewModelProvider(a.supportFragmentManager.findFragmentById(R.id.container)!!)[CategoryViewModel::class.java]
        val slides = home.sliders.value
        home.fetchSliders()
        // The lists are compared by identity, not equality, since the refetched list holds the
        // same slides.
        assertTrue(waitUntil { home.sliders.value !== slides })
        assertEquals(2, pager(a).adapter!!.itemCount)

        fun tap(id: Int): Intent? { a.findViewById<View>(id).performClick(); looper.idle(); return shadowOf(a).nextStartedActivity }
        fun sheet() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle).text.toString()
        // Each of these four buttons opens a sheet dialog rather than an activity, so no intent is
        // started and the sheet's title names its list.
        for ((id, title) in listOf(R.id.ihmsansar to R.string.syllabus, R.id.whatshot1 to R.string.study_material,
                R.id.myjourney to R.string.old_question_paper, R.id.contact to R.string.ignou)) {
            assertNull(tap(id))
            assertEquals(a.getString(title), sheet())
        }
        // Share starts an intent whose data address contains whatsapp.
        assertTrue(tap(R.id.share)!!.dataString!!.contains("whatsapp"))
        val books = tap(R.id.all_mock_test)!!
        assertEquals(ViewActivity::class.java.name, books.component!!.className)
        assertEquals("important_books", books.getStringExtra(ExtraKeys.keyType))

        // Tapping the first category card's career_counseling view starts ViewActivity2 with that
        // category's main id.
        grid(a).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.career_counseling).performClick()
        val sub = shadowOf(a).nextStartedActivity
        assertEquals(ViewActivity2::class.java.name, sub.component!!.className)
        assertEquals("1", sub.getStringExtra(ExtraKeys.keyMainId))
    }

    @Test
    fun withTheServerStoppedTheStoredSlidesAndCategoriesAreShown() {
        shown(launch())
        val db = DatabaseModule().provideDataBase(RuntimeEnvironment.getApplication())
        // Polls the database until both lists are stored, then closes this extra handle before the
        // server is stopped.
        assertTrue(waitUntil { db.apiDataDao.getSliders().size == 2 && db.apiDataDao.getMainCategories().size == 2 })
        db.close()
        api.server.stop()
        val a = launch()
        shown(a)
        grid(a).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.career_counseling).performClick()
        // The second card still carries main id 2 while the server is down, so the stored
        // categories are the ones shown.
        assertEquals("2", shadowOf(a).nextStartedActivity.getStringExtra(ExtraKeys.keyMainId))
    }
}
