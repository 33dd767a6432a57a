/*
 * Builds the Syllabus list for the Diploma course and checks that its rows come out ordered by
 * document name. It then taps the second row and checks that the tap starts PdfViewActivity with
 * that row's name and PDF path. Firestore is reset first so the list does not depend on writes
 * made by other tests.
 */
package app.category

import android.view.View
import com.gartetia.app.R
import com.gartetia.app.activity.PdfViewActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Syllabus: the dashboard's Syllabus sheet lists the chosen course's Firestore documents by name. */
@RunWith(RobolectricTestRunner::class)
class SyllabusJobTest {
    @Test
    fun documentsSortedByNameOpenTheirPdf() {
        FirebaseFirestore.reset()
        // As the Diploma button of DashBoardActivity.showAssessmentDialog opens it.
        val screen = screen("name" to R.string.syllabus, "type" to R.string.diploma, "title" to R.string.list_view)
        val rows = rows(screen)
        assertEquals(listOf("Diploma Semester 1", "Diploma Semester 2"), titles(rows))

        // Index 1 is the second title, Diploma Semester 2, so the started intent must carry that
        // name and the sample2 path.
        rows[1].findViewById<View>(R.id.title_lay).performClick()
        val pdf = shadowOf(screen).nextStartedActivity
        assertEquals(listOf(PdfViewActivity::class.java.name, "Diploma Semester 2", "https://api.example/files/sample2.pdf"),
            listOf(pdf.component!!.className, pdf.getStringExtra("name"), pdf.getStringExtra("pdf_path")))
    }
}
