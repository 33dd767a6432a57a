package com.gartetia.app.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * image and question are var, so changing them after the model goes into a hash-based set or map
 * changes its hashCode, and lookups can miss it.
 */
class PdfDataModel(@a_2 @c_2("id") val id: Long = 0L,
                   @a_2 @c_2("category") val category: String? = null,
                   @a_2 @c_2("subcategory") val subcategory: String? = null,
                   @a_2 @c_2("child_subcategory_id") val childSubcategoryId: String? = null,
                   @a_2 @c_2("image") var image: String? = null,
                   @a_2 @c_2("question") var question: String? = null,
                   @a_2 @c_2("maxlevel") val maxlevel: String? = null) : Comparable<PdfDataModel> {
    /**
     * Orders by id alone while equals checks every field. A sorted set or map keyed by this order
     * keeps only one of two models that share an id but differ elsewhere.
     */
    override fun compareTo(other: PdfDataModel): Int {
        return id.compareTo(other.id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PdfDataModel) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (category != other.category) {
            return false
        }
        if (subcategory != other.subcategory) {
            return false
        }
        if (childSubcategoryId != other.childSubcategoryId) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (question != other.question) {
            return false
        }
        if (maxlevel != other.maxlevel) {
            return false
        }
        return true
    }

    /**
     * Hashes the same seven fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (subcategory?.hashCode() ?: 0)
        result = 31 * result + (childSubcategoryId?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (maxlevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PdfDataModel(id=$id, category=$category, subcategory=$subcategory, childSubcategoryId=$childSubcategoryId, image=$image, question=$question, maxlevel=$maxlevel)"
    }
}
