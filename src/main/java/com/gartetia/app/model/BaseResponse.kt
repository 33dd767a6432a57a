/*
 * Gson-mapped reply holding data, error and message, where only error is readable from outside.
 */
package com.gartetia.app.model

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("data")
    private val data: Data,
    @SerializedName("error")
    val error: String,
    @SerializedName("message")
    private val message: String
)
