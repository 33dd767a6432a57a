package app.repository

import com.google.gson.internal.LinkedTreeMap

/**
 * What every view model fetches through: the reply to a request posted to a full address. A
 * failed call throws (HttpException, IOException).
 */
class Repository(private val dataSource: DataSource) {
    suspend fun fetch(url: String, request: Any): LinkedTreeMap<String, Any?>? = dataSource.post(url, request)
}
