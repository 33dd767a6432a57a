/*
 * Signup request whose name, email and FCM token default to cached strings.
 */
package com.gartetia.app.remote.api

import app.cache.PdfCache

/**
 * Defaults are read from the cache at each construction; missing keys give "No", or "" for fcm_id.
 */
data class LoginRequest(
    val user_signup: String = "1",
    val name: String = PdfCache.getString("sp_username") ?: "No",
    val email: String = PdfCache.getString("sp_useremail") ?: "No",
    val mobile: String,
    val profile: String,
    val fcm_id: String = PdfCache.getString("spFcmToken") ?: "",
    val type: String,
    val ip_address: String,
) : BaseRequest()
