package app.http

/**
 * A pending request of com.gartetia.app.api.ApiService.
 */
typealias ApiCall<T> = retrofit2.Call<T>
