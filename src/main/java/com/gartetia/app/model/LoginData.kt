/*
 * Kept Gson model of a logged-in user, with every field declared as a non-null String mapped from
 * snake_case keys. This includes numeric-looking ones such as points and user_id, so callers must
 * parse them themselves.
 */
package com.gartetia.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginData(
    @SerializedName("date_registered")
    val dateRegistered: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("fcm_id")
    val fcmId: String,
    @SerializedName("ip_address")
    val ipAddress: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("points")
    val points: String,
    @SerializedName("profile")
    val profile: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("user_id")
    val userId: String
)
