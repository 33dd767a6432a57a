/*
 * Gson-mapped reply with an error string and a list of ChildSubCatDatum, both null when missing.
 */
package com.gartetia.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildCatModel(

    @Expose
    @SerializedName("error")
    val error: String? = null,

    @Expose
    @SerializedName("data")
    val data: List<ChildSubCatDatum>? = null   )
