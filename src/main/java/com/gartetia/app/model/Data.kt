/*
 * Kept wrapper for a single nullable res string inside a response.
 */
package com.gartetia.app.model

import androidx.annotation.Keep

@Keep
data class Data(
    val res: String?
)
