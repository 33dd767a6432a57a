package com.gartetia.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * error and message default to an empty string rather than null, while data stays null when
 * absent.
 */
@Keep
data class LoginModel(
    @c_2("data") val data: LoginData? = null,
    @c_2("error") val error: String = "",
    @c_2("message") val message: String = ""
)
