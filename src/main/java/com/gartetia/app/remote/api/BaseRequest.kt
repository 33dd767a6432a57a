/*
 * Base for request classes: subclasses inherit a defaulted access_key.
 */
package com.gartetia.app.remote.api

import request.RemoteRequest

abstract class BaseRequest(
    val access_key: String = "ACCESS_KEY_PLACEHOLDER",
) : RemoteRequest()
