/*
 * Gson-mapped category entry from its JSON keys. Only name and url can be read outside, while des
 * and id stay private.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryModel(
    @Expose
    @SerializedName("des")
    private val des: String,
    @Expose
    @SerializedName("name")
     val name: String,
    @Expose
    @SerializedName("id")
    private val id: Int,
    @Expose
    @SerializedName("url")
    val url: String)
