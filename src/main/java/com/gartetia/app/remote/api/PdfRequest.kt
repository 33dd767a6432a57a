/*
 * Request with a fixed "pdf" marker and four ids, main category down to child.
 */
package com.gartetia.app.remote.api

data class PdfRequest(
    val get_list_by_childsubcategory: String = "pdf",
    val main_id: String,
    val subcatId: String,
    val chid_sub_catId: String,
    val chid_Id: String
) : BaseRequest()
