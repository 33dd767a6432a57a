/*
 * Holds one syllabus degree entry whose JSON image key fills des, alongside name, numeric id and
 * link.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SyllabusDegreeModel(
    @Expose @SerializedName("image") val des: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("link") val link: String
)
