/*
 * Gson-mapped child subcategory entry, mirroring ChildDatum but with a subcategory name and child
 * count. It also sorts by descending id.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildSubCatDatum(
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
    @SerializedName("childsubcategory_name")
    val childsubcategoryName: String?,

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
    @SerializedName("no_of_child")
    val noOfChild: Int,

    @Expose
    @SerializedName("maxlevel")
    val maxlevel: String?

) : Comparable<ChildSubCatDatum> {
    /**
     * Reversed comparison: for ids 10 and 2, other.id.compareTo(this.id) places 10 before 2.
     */
    override fun compareTo(other: ChildSubCatDatum): Int = other.id.compareTo(this.id)
}
