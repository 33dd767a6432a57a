package app.repository

import com.gartetia.app.remote.api.ApiService
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

/**
 * The remote side: posts a request's fields as a JSON object to the given address.
 */
class DataSource(private val apiService: ApiService) {
    suspend fun post(url: String, request: Any): LinkedTreeMap<String, Any?>? =
        apiService.post(url, Gson().toJsonTree(request).asJsonObject)
}
