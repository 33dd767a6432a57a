/*
 * Describes one slider entry, with value equality and hashing over id, name, image and link.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * sliderName carries the @SerializedName tag, but image and link do not.
 */
class SliderDatum(
    val id: Long,
    @Expose @SerializedName("slider_name") val sliderName: String?,
    val image: String?,
    val link: String?
) {
    /**
     * Two entries are equal only when the id and all three nullable strings match, with null
     * matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SliderDatum) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (sliderName != other.sliderName) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (link != other.link) {
            return false
        }
        return true
    }

    /**
     * Each field after id is folded in with a 31 multiplier, and null counts as 0. This matches
     * equals, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (sliderName?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SliderDatum(id=$id, sliderName=$sliderName, image=$image, link=$link)"
    }
}
