/*
 * Opens ViewActivity once per case from an intent that carries only that case's string extras,
 * then checks what it shows: the class of the fragment in R.id.frame, that the activityTitle text
 * equals the name extra, and that rows finds at least one row.
 */
package com.gartetia.app.activity

import android.content.Intent
import android.widget.TextView
import app.category.ChildCategoryFragment
import app.category.PdfListFragment2
import app.category.rows
import app.fragment.LinkListFragment
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ViewActivity's screen for the openers that no job test starts, from the extras each one writes. */
@RunWith(RobolectricTestRunner::class)
class ScreenRoutingTest {
    /**
     * Applied around each test as a JUnit rule; this class never reads it.
     */
    @get:Rule val api = ApiServerRule()
    private val app = RuntimeEnvironment.getApplication()
    private fun s(id: Int) = app.getString(id)

    @Test fun eachOpenerLandsOnTheListOfItsExtras() {
        // Both important_books cases expect LinkListFragment although their name and title strings
        // differ; the two category cases differ in sub_id, "0" against "12", and in whether
        // child_id and chid are present.
        val openers = listOf(
            // DashBoardActivity.openImportantBooks (drawer entry, home card)
            mapOf("name" to s(R.string.side_menu_important_books), "type" to "important_books",
                "title" to s(R.string.titel_important_books)) to LinkListFragment::class,
            // CategoryFragment's all_mock_test card
            mapOf("title" to s(R.string.important_books), "type" to "important_books",
                "name" to s(R.string.important_books)) to LinkListFragment::class,
            // DashBoardActivity.subCatClick on a main category without sub-categories (openViewPage)
            mapOf("name" to "Syllabus", "main_id" to "2", "sub_id" to "0", "child_id" to "0",
                "chid" to "0", "title" to s(R.string.verse_list)) to PdfListFragment2::class,
            // DashBoardActivity's sub-category sheet, an entry with children (openSubCategory)
            mapOf("name" to "Entrance Exams", "main_id" to "1", "sub_id" to "12",
                "title" to s(R.string.title_sub_category)) to ChildCategoryFragment::class)
        for ((extras, fragment) in openers) {
            val intent = Intent(app, ViewActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, v) } }
            // setup() runs create, start, resume and visible, so the fragment the activity adds is
            // attached before the lookups below.
            val screen = Robolectric.buildActivity(ViewActivity::class.java, intent).setup().get()
            assertEquals(fragment, screen.supportFragmentManager.findFragmentById(R.id.frame)!!::class)
            assertEquals(extras["name"], screen.findViewById<TextView>(R.id.activityTitle).text.toString())
            // The title extra serves only as the assertion message, naming the case whose list
            // came out empty.
            assertTrue(extras["title"], rows(screen).isNotEmpty())
        }
    }
}
