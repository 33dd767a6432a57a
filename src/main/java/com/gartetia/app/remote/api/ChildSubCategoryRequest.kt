/*
 * Request with a fixed marker, keyed by main id and subcategory id.
 */
package com.gartetia.app.remote.api

data class ChildSubCategoryRequest(
    val get_childsubcategory_by_subcategory: String = "childSubCategory",
    val main_id: String,
    val subcatId: String
) : BaseRequest()
