/*
 * Holds a subcategory response as a mutable error string and list, both null until assigned.
 */
package com.gartetia.app.model

class SudCatModel {
    var error: String? = null
    var data: List<SudCatDatum>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SudCatModel) {
            return false
        }
        if (error != other.error) {
            return false
        }
        // Compares lists element by element with SudCatDatum.equals, so order matters and a null
        // list differs from an empty one.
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
        return "SudCatModel(error=$error, data=$data)"
    }
}
