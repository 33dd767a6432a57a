/*
 * Serves cached category content to callers. Each load method forwards to the matching
 * CategoryRepo read. Each replace method clears one cached set and then writes a new list in its
 * place. Replacement runs in a block passed to AppScope.execute, so the replace methods do not
 * suspend their caller. Inside the block the delete is awaited before the insert is requested.
 */
package app.category2

import helper.AppScope

class CategoryUseCase(private val dataBaseRepo: CategoryRepo) {

    suspend fun loadChildCategories(subCatId: String): List<Any>? {
        return dataBaseRepo.getChildCategories(subCatId)
    }

    suspend fun loadChildSubCategories(subCatId: String): List<Any>? {
        return dataBaseRepo.getChildSubCategories(subCatId)
    }

    suspend fun loadMainCategories(): List<Any>? {
        return dataBaseRepo.getMainCategories()
    }

    suspend fun loadPdfData(mainCatId: String, subCatId: String, childSubCatId: String, childId: String): List<Any>? {
        return dataBaseRepo.getPdfData(mainCatId, subCatId, childSubCatId, childId)
    }

    suspend fun loadSliders(): List<Any>? {
        return dataBaseRepo.getSliders()
    }

    suspend fun loadSubCategories(mainCatId: String): List<Any>? {
        return dataBaseRepo.getSubCategories(mainCatId)
    }


    /**
     * Example: replaceChildCategory("7", list) deletes the child categories stored for subcategory
     * 7, then hands the insert of list to the repository. An empty list leaves subcategory 7 with
     * no cached child categories.
     */
    fun replaceChildCategory(subCatId: String, childSubCalList: List<Any>) {
        // deleteChildCategories is a suspend call, so the block given to AppScope.execute
        // must be a suspending one.
        AppScope.execute {
            dataBaseRepo.deleteChildCategories(subCatId)
            dataBaseRepo.insertChildCategories(childSubCalList)
        }
    }

    fun replaceChildSubCategories(subCatId: String, childSubCalList: List<Any>) {
        AppScope.execute {
            dataBaseRepo.deleteChildSubCategories(subCatId)
            dataBaseRepo.insertChildSubCategories(childSubCalList)
        }
    }

    fun replaceMainCategories(mainCategoryList: List<Any>) {
        AppScope.execute {
            // Neither this delete nor deleteSliders takes an id, so these two replacements are not
            // scoped by a parent id as the others are.
            dataBaseRepo.deleteMainCategories()
            dataBaseRepo.insertMainCategories(mainCategoryList)
        }
    }

    fun replacePdfData(mainCatId: String, subCatId: String, childSubCatId: String, childId: String, list: List<Any>) {
        AppScope.execute {
            dataBaseRepo.deletePdfData(mainCatId, subCatId, childSubCatId, childId)
            dataBaseRepo.insertPdfData(list)
        }
    }

    fun replaceSliders(slider: List<Any>) {
        AppScope.execute {
            dataBaseRepo.deleteSliders()
            dataBaseRepo.insertSliders(slider)
        }
    }

    fun replaceSubCategories(mainCatId: String, subCalList: List<Any>) {
        AppScope.execute{
            dataBaseRepo.deleteSubCategories(mainCatId)
            dataBaseRepo.insertSubCategories(subCalList)
        }
    }
}
