/*
 * Represents one PDF entry read by Gson, ordered by id but compared for equality across all seven
 * fields. Every constructor parameter has a default, so missing JSON keys leave id at 0 and the
 * strings null.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PdfDataModel(@Expose @SerializedName("id") val id: Long = 0L,
                   @Expose @SerializedName("category") val category: String? = null,
                   @Expose @SerializedName("subcategory") val subcategory: String? = null,
                   @Expose @SerializedName("child_subcategory_id") val childSubcategoryId: String? = null,
                   @Expose @SerializedName("image") var image: String? = null,
                   @Expose @SerializedName("question") var question: String? = null,
                   @Expose @SerializedName("maxlevel") val maxlevel: String? = null) : Comparable<PdfDataModel> {
    /**
     * Orders by id alone, so ids 3 and 7 give a negative result. Two entries with the same id
     * compare as 0 even if their other fields differ, so sorted sets keep only one of them.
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
     * image and question are var and take part in this hash. Changing either while the object sits
     * in a hash-based set, or is used as a map key, changes where lookups search for it.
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
