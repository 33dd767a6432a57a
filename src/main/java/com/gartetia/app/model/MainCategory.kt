/*
 * Holds one top-level category that Gson parses from snake_case JSON keys. Equality covers all six
 * fields, so two parsed copies of the same category compare and hash alike.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MainCategory(
    val id: Long,
    @Expose
    @SerializedName("category_name")
    val categoryName: String?,
    @Expose
    @SerializedName("image")
    val image: String?,
    @Expose
    @SerializedName("row_order")
    val rowOrder: String?,
    @Expose
    @SerializedName("no_of_subcategories")
    val noOfSubcategories: Int?,
    @Expose
    @SerializedName("maxlevel")
    val maxlevel: String?
) {
    /**
     * Fields are checked in declaration order, and the first mismatch returns false; a nullable
     * field matches only when both sides are null or both hold equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MainCategory) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (categoryName != other.categoryName) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (rowOrder != other.rowOrder) {
            return false
        }
        if (noOfSubcategories != other.noOfSubcategories) {
            return false
        }
        if (maxlevel != other.maxlevel) {
            return false
        }
        return true
    }

    /**
     * Folds each field into a 31-multiplier hash, with null counting as 0. For id 1 with every
     * other field null, the steps give 1, 31, 961, 29791, 923521, then 28629151.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (rowOrder?.hashCode() ?: 0)
        result = 31 * result + (noOfSubcategories?.hashCode() ?: 0)
        result = 31 * result + (maxlevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MainCategory(id=$id, categoryName=$categoryName, image=$image, rowOrder=$rowOrder, noOfSubcategories=$noOfSubcategories, maxlevel=$maxlevel)"
    }
}
