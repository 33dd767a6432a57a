/*
 * Extends RemoteRequest directly, repeating access_key rather than inheriting BaseRequest.
 */
package com.gartetia.app.remote.api

import request.RemoteRequest

data class CategorySliderVerRequest(
    val access_key: String = "ACCESS_KEY_PLACEHOLDER",
    val category_slider_ver: String = "slider"
) : RemoteRequest()
