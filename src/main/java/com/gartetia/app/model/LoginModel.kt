/*
 * Gson response wrapper holding optional login data plus error and message strings, which default
 * when their keys are absent.
 */
package com.gartetia.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginModel(
    @SerializedName("data") val data: LoginData? = null,
    @SerializedName("error") val error: String = "",
    @SerializedName("message") val message: String = ""
)
