/*
 * Six objects, one for each view model, each with a single provide() that returns that view
 * model's fully qualified Java class name; @JvmStatic lets Java callers call provide() on the
 * object's class directly, without going through INSTANCE.
 */
package app.keys

import com.gartetia.app.viewmodel.CategoryViewModel
import com.gartetia.app.viewmodel.ChildCategoryViewModel
import com.gartetia.app.viewmodel.ChildViewModel
import com.gartetia.app.viewmodel.DashBoardViewModel
import com.gartetia.app.viewmodel.PdfListViewModel
import com.gartetia.app.viewmodel.SubCategoryViewModel

// Each key is the class name under which the view-model map holds that view model's provider.

object CategoryViewModelKey {
    /**
     * The name is read from the class object, so moving or renaming a view model changes its key
     * along with it.
     */
    @JvmStatic fun provide(): String = CategoryViewModel::class.java.name
}

object ChildCategoryViewModelKey {
    @JvmStatic fun provide(): String = ChildCategoryViewModel::class.java.name
}

object ChildViewModelKey {
    @JvmStatic fun provide(): String = ChildViewModel::class.java.name
}

object DashBoardViewModelKey {
    @JvmStatic fun provide(): String = DashBoardViewModel::class.java.name
}

object PdfListViewModelKey {
    @JvmStatic fun provide(): String = PdfListViewModel::class.java.name
}

object SubCategoryViewModelKey {
    @JvmStatic fun provide(): String = SubCategoryViewModel::class.java.name
}
