/*
 * Signs a user in, opens MainActivity and checks that it shows the Success toast and a PDF with
 * pages. It also checks that it lists three categories whose tap toasts the category's url. After
 * destroy, a database change no longer produces a toast. Auth and Firestore are reset first so
 * only this test's user and data are present.
 */
package com.gartetia.app.activity

import com.gartetia.app.waitUntil
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.category.rows
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityJobTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun signedInUserSeesCategoriesDatabaseToastAndPdf() {
        FirebaseAuth.reset()
        FirebaseFirestore.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@example.com", "secret1")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        val pdf = activity.findViewById<PDFView>(R.id.pdfView)
        // The PDF loads after setup; if no page appears within 30 s, the assert two lines down
        // fails.
        waitUntil { pdf.pageCount > 0 }
        assertTrue(ShadowToast.showedToast("Success"))
        assertTrue(pdf.pageCount > 0)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, list.adapter!!.itemCount)
        rows(list)[1].performClick()
        // Tapping row 1 toasts the url of the activity's second category.
        assertEquals(activity.getCategories()[1].url, ShadowToast.getTextOfLatestToast())

        screen.destroy() // a change after that toasts nothing
        ShadowToast.reset()
        // Earlier toasts were cleared by reset, so a new Success toast here could only come from a
        // listener still attached after destroy.
        FirebaseDatabase.getInstance().reference.child("seen").setValue("yes")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowToast.showedToast("Success"))
    }
}
