/*
 * Launches ViewActivity2 for main id 1 and checks that each of six view model classes from the
 * activity's ViewModelProvider holds a Repository. It then checks that the fragment's
 * SubCategoryViewModel stored its fetch where CategoryUseCase can read it back. The field helper
 * reads private fields reflectively, and the ApiServerRule answers the sub-category request.
 */
package app.di

import com.gartetia.app.waitUntil
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.category2.CategoryUseCase
import app.repository.Repository
import com.gartetia.app.ApiServerRule
import com.gartetia.app.R
import com.gartetia.app.activity.ViewActivity2
import com.gartetia.app.model.SudCatDatum
import com.gartetia.app.viewmodel.CategoryViewModel
import com.gartetia.app.viewmodel.ChildCategoryViewModel
import com.gartetia.app.viewmodel.ChildViewModel
import com.gartetia.app.viewmodel.DashBoardViewModel
import com.gartetia.app.viewmodel.PdfListViewModel
import com.gartetia.app.viewmodel.SubCategoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The graph builds each view model with its Repository; a fetch's result goes through Room. */
@RunWith(RobolectricTestRunner::class)
class ComponentGraphTest {
    @get:Rule val api = ApiServerRule()

    /**
     * Takes the first field declared on the view model's own class whose type is T or a subtype of
     * T, and reads it after making it accessible; inherited fields are not searched, and first
     * throws NoSuchElementException when no field matches.
     */
    private inline fun <reified T> field(vm: ViewModel): T? = vm.javaClass.declaredFields
        .first { T::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(vm) as T?

    @Test fun viewModelsComeFromTheGraphAndFetchesGoThroughRoom() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ViewActivity2::class.java).putExtra("main_id", "1")
            .putExtra("title", app.getString(R.string.title_prayer))
        val activity = Robolectric.buildActivity(ViewActivity2::class.java, intent).setup().get()
        // The fragment placed in R.id.frame during setup; its view model store is separate from
        // the activity's, so its SubCategoryViewModel is a different instance.
        val fragment: Fragment = activity.supportFragmentManager.findFragmentById(R.id.frame)!!
        for (kind in listOf(CategoryViewModel::class, ChildCategoryViewModel::class, ChildViewModel::class,
                DashBoardViewModel::class, PdfListViewModel::class, SubCategoryViewModel::class)) {
            // Scoped to the activity's store, so a class not created there yet is created on this
            // request.
            val vm = ViewModelProvider(activity)[kind.java]
            assertNotNull(field<Repository>(vm))
        }
        // The fragment's view model fetched the main id's sub-categories and stored them in Room.
        val stored = field<CategoryUseCase>(ViewModelProvider(fragment)[SubCategoryViewModel::class.java])!!
        var rows: List<Any>? = null
        // The stored rows may appear only after the fetch completes, so loading is retried until
        // rows exist or 30 s pass; a timeout shows up as a failure at the !! or at the list
        // comparison.
        waitUntil {
            rows = runBlocking { stored.loadSubCategories("1") }
            !rows.isNullOrEmpty()
        }
        // Names are compared in the order loadSubCategories returns them.
        assertEquals(listOf("Career Options", "Entrance Exams", "Interview Tips"), rows!!.map { (it as SudCatDatum).subcategoryName })
    }
}
