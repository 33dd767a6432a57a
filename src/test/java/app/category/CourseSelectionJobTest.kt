/*
 * Helpers and a test for course selection in ViewActivity. screen builds the activity from extras
 * and turns Int values into their string resources. rows waits for a list to fill, then lays it
 * out so its row views exist. The test opens course lists the way the dashboard does, taps a
 * course to raise a subject sheet, then taps a subject. It checks the type extra of the screen
 * that starts and the links that screen lists.
 */
package app.category

import com.gartetia.app.waitUntil
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.gartetia.app.activity.ViewActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** ViewActivity started with these extras (string resources given by id). */
internal fun screen(vararg extras: Pair<String, Any>): Activity = RuntimeEnvironment.getApplication().let { c ->
    screen(Intent(c, ViewActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, if (v is Int) c.getString(v) else "$v") } })
}

internal fun screen(intent: Intent): Activity = Robolectric.buildActivity(ViewActivity::class.java, intent).setup().get()

/** A list's rows, laid out, once it holds any (the server answers on another thread). */
internal fun rows(list: RecyclerView): List<View> {
    // Polls until the adapter holds an item, since the reply arrives on another thread.
    waitUntil { list.adapter!!.itemCount > 0 }
    // The fixed 1080 by 4000 layout makes the RecyclerView create the row views that getChildAt
    // returns.
    list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

internal fun rows(screen: Activity) = rows(screen.findViewById<RecyclerView>(R.id.recyclerView))

internal fun titles(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.titleText).text.toString() }

/** Course selection: a dashboard sheet's course list, a course's subject sheet, a subject's links. */
@RunWith(RobolectricTestRunner::class)
class CourseSelectionJobTest {
    @get:Rule val api = ApiServerRule()

    /** As DashBoardActivity.openViewActivity opens it. */
    private fun courses(category: Int, program: Int) = screen("name" to category, "type" to program, "title" to R.string.list_view)

    /** Taps a course, then a subject of its sheet; returns the screen that the subject opens. */
    private fun pick(screen: Activity, course: Int, subject: Int): Intent {
        rows(screen)[course].performClick()
        // The course tap raises a dialog whose recView holds the subjects, so the latest dialog is
        // that sheet.
        rows(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recView))[subject].performClick()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun subjectOpensTheLinksOfItsName() {
        val degree = courses(R.string.new_course, R.string.degree)
        // Degree has 6 courses; diploma and IGNOU have 5 each.
        assertEquals(listOf(6, 5, 5), listOf(degree, courses(R.string.new_course, R.string.diploma),
            courses(R.string.ignou_course, R.string.ignou)).map { rows(it).size })
        val subject = pick(degree, 0, 0)
        // Picking a subject dismisses the sheet.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        // Each subject's type extra names the links list the next screen loads; the first subject
        // of the first new degree course gives SM_DEGREE_semesterA_BHM_111.
        assertEquals(listOf("SM_DEGREE_semesterA_BHM_111", "old_DEGREE_2013_2014_semesterB", "ignou_books_bege_103_block_1"),
            listOf(subject, pick(courses(R.string.old_course, R.string.degree), 1, 5),
                pick(courses(R.string.ignou_course, R.string.ignou), 0, 0)).map { it.getStringExtra("type") })
        assertEquals(listOf("BHM 111 Study Material", "BHM 111 Practical Guide"), titles(rows(screen(subject))))
    }
}
