/*
 * Wraps a Gson-parsed list of PDF entries together with an error string; both are mutable and stay
 * null until set.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PdfListModel {
    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("data")
    @Expose
    var data: List<PdfDataModel>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PdfListModel) {
            return false
        }
        if (error != other.error) {
            return false
        }
        // List equality checks size and then each PdfDataModel pairwise in order, so a null list
        // and an empty list are not equal.
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PdfListModel(error=$error, data=$data)"
    }
}
