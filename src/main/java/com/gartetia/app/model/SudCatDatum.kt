/*
 * Holds one subcategory row parsed by Gson, carrying maincatId as a string, with value equality
 * and hashing across all eight fields.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other snake_case keys, the child count is read from the camelCase key
 * childSubCategory. rowOrder arrives as a string, so any ordering on it as text puts "10" before
 * "9".
 */
class SudCatDatum(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("maincat_id") val maincatId: String?,
    @Expose @SerializedName("subcategory_name") val subcategoryName: String?,
    @Expose @SerializedName("image") val image: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("row_order") val rowOrder: String?,
    @Expose @SerializedName("childSubCategory") val childSubCategory: Int?,
    @Expose @SerializedName("maxlevel") val maxlevel: String?
) {
    /**
     * Checks fields from id through maxlevel and returns false at the first difference; nullable
     * values are equal only when both are null or both hold equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SudCatDatum) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (maincatId != other.maincatId) {
            return false
        }
        if (subcategoryName != other.subcategoryName) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (rowOrder != other.rowOrder) {
            return false
        }
        if (childSubCategory != other.childSubCategory) {
            return false
        }
        if (maxlevel != other.maxlevel) {
            return false
        }
        return true
    }

    /**
     * Uses the same field order as equals. With id 2 and every other field null, the result is 2
     * multiplied by 31 seven times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (maincatId?.hashCode() ?: 0)
        result = 31 * result + (subcategoryName?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (rowOrder?.hashCode() ?: 0)
        result = 31 * result + (childSubCategory?.hashCode() ?: 0)
        result = 31 * result + (maxlevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SudCatDatum(id=$id, maincatId=$maincatId, subcategoryName=$subcategoryName, image=$image, status=$status, rowOrder=$rowOrder, childSubCategory=$childSubCategory, maxlevel=$maxlevel)"
    }
}
