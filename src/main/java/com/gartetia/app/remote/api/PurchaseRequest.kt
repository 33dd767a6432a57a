package com.gartetia.app.remote.api

import app.cache.PdfCache

/**
 * Asks whether the stored user has paid for ad removal; the reply's error "false" means paid.
 */
data class PurchaseRequest(
    val check_purchase: String = "1",
    val user_id: String = PdfCache.getString("sp_userId") ?: ""
) : BaseRequest()
