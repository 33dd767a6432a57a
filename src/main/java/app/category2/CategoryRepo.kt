/*
 * Wraps a category DAO for six kinds of cached content: main categories, subcategories, child
 * categories, child subcategories, PDF data and sliders. Each kind has a suspending read, a
 * suspending delete and an insert. Reads and deletes hand back whatever the DAO gives. Inserts
 * cast the untyped list to the model type the DAO expects and pass the call to AppScope.execute.
 * CategoryUseCase pairs each delete with its matching insert to replace one cached set.
 */
package app.category2

import androidx.annotation.WorkerThread
import helper.AppScope

/**
 * Thin pass-through to CategoryDao. Reads and deletes suspend in the caller's coroutine, while
 * inserts are handed to AppScope.execute.
 */
class CategoryRepo(private val ihmDao: CategoryDao) {

    /**
     * The DAO result is returned as is, null included, so callers must handle a null list as well
     * as an empty one.
     */
    @WorkerThread
    suspend fun getChildCategories(subCatId: String) : List<Any>? {
        return ihmDao.getChildCategories(subCatId)
    }

    @WorkerThread
    suspend fun getChildSubCategories(subCatId: String) : List<Any>? {
        return ihmDao.getChildSubCategories(subCatId)
    }

    @WorkerThread
    suspend fun getMainCategories() : List<Any>? {
        return ihmDao.getMainCategories()
    }

    /**
     * Only mainCatId, subCatId and childSubCatId reach the DAO lookup.
     */
    @WorkerThread
    suspend fun getPdfData(mainCatId: String, subCatId: String, childSubCatId: String, childId: String) : List<Any>? {
        return ihmDao.getPdfData(mainCatId, subCatId, childSubCatId)
    }

    @WorkerThread
    suspend fun getSliders() : List<Any>? {
        return ihmDao.getSliders()
    }

    @WorkerThread
    suspend fun getSubCategories(mainCatId: String) : List<Any>? {
        return ihmDao.getSubCategories(mainCatId)
    }


    /**
     * The DAO delete is awaited in the caller's coroutine, so code after this call in that
     * coroutine runs once it returns.
     */
    @WorkerThread
    suspend fun deleteChildCategories(subCatId: String) {
        ihmDao.deleteChildCategories(subCatId)
    }

    @WorkerThread
    suspend fun deleteChildSubCategories(subCatId: String) {
        ihmDao.deleteChildSubCategories(subCatId)
    }

    @WorkerThread
    suspend fun deleteMainCategories() {
        ihmDao.deleteMainCategories()
    }

    /**
     * The same three ids that getPdfData forwards are forwarded here.
     */
    @WorkerThread
    suspend fun deletePdfData(mainCatId: String, subCatId: String, childSubCatId: String, childId: String) {
        ihmDao.deletePdfData(mainCatId, subCatId, childSubCatId)
    }

    @WorkerThread
    suspend fun deleteSliders() {
        ihmDao.deleteSliders()
    }

    @WorkerThread
    suspend fun deleteSubCategories(mainCatId: String) {
        ihmDao.deleteSubCategories(mainCatId)
    }


    @WorkerThread
    fun insertChildCategories(child: List<Any>) {
        // The insert runs inside AppScope.execute, not directly on the calling thread. This
        // method is not suspend, so callers cannot await the write here.
        AppScope.execute {
            // The cast checks only that the value is a List, because element types are erased at
            // runtime. A list holding the wrong model type therefore fails only when the DAO reads
            // an element, not at this line.
            ihmDao.insertChildCategories(child as List<com.gartetia.app.model.ChildDatum>)
        }
    }

    @WorkerThread
    fun insertChildSubCategories(childSubCategory: List<Any>) {
        AppScope.execute {
            ihmDao.insertChildSubCategories(childSubCategory as List<com.gartetia.app.model.ChildSubCatDatum>)
        }
    }

    @WorkerThread
    fun insertMainCategories(mainCategory: List<Any>) {
        AppScope.execute {
            ihmDao.insertMainCategories(mainCategory as List<com.gartetia.app.model.MainCategory>)
        }
    }

    @WorkerThread
    fun insertPdfData(child: List<Any>) {
        AppScope.execute {
            ihmDao.insertPdfData(child as List<com.gartetia.app.model.PdfDataModel>)
        }
    }

    @WorkerThread
    fun insertSliders(slider: List<Any>) {
        AppScope.execute {
            ihmDao.insertSliders(slider as List<com.gartetia.app.model.SliderDatum>)
        }
    }

    @WorkerThread
    fun insertSubCategories(subCategory: List<Any>) {
        AppScope.execute {
            ihmDao.insertSubCategories(subCategory as List<com.gartetia.app.model.SudCatDatum>)
        }
    }
}
