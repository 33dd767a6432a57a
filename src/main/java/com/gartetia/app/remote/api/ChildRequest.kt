/*
 * Request carrying the main, subcategory and child ids, plus a fixed marker.
 */
package com.gartetia.app.remote.api

data class ChildRequest(
    val get_child_by_childsubcategory: String = "childCategory",
    val main_id: String,
    val subcatId: String,
    val childcatId: String
) : BaseRequest()
