/*
 * Request with a fixed "subCat" marker and a single main category id.
 */
package com.gartetia.app.remote.api

data class SubCategoryRequest(
    val get_subcategory_by_maincategory: String = "subCat",
    val main_id: String
) : BaseRequest()
