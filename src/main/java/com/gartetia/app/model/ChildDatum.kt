/*
 * Gson-mapped child entry carrying ids, name, image, status, order, a PDF count and maxlevel,
 * mostly as nullable strings. It is comparable so that lists of entries can be sorted by id with
 * the largest first.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChildDatum(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("maincat_id")
    val maincatId: String?,

    @Expose
    @SerializedName("subcategory_id")
    val subcategoryId: String?,

    @Expose
    @SerializedName("child_subcategory_id")
    val childSubcategoryId: String?,

    @Expose
    @SerializedName("child_name")
    val childName: String?,

    @Expose
    @SerializedName("image")
    val image: String?,

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("row_order")
    val rowOrder: String?,

    @Expose
    @SerializedName("no_of_pdf")
    val noOfPdf: Int,
    @Expose
    @SerializedName("maxlevel")
    val maxlevel: String?

    ):  Comparable<ChildDatum> {
    /**
     * Compares other against this to reverse the order: ids 3 and 7 sort as 7, then 3, and equal
     * ids return 0.
     */
    override fun compareTo(other: ChildDatum): Int = other.id.compareTo(this.id)
}
