package app.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Sends every request to the address in the system property gartetia.api.url (for example
 * http://127.0.0.1:8080) in place of its own scheme, host and port; path and query stay. Unset,
 * requests go where they were addressed.
 */
object ApiHost {
    const val PROPERTY = "gartetia.api.url"

    fun url(url: String): String {
        val target = System.getProperty(PROPERTY)?.let { HttpUrl.parse(it) } ?: return url
        val parsed = HttpUrl.parse(url) ?: return url
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString()
    }

    private val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(url(request.url().toString())).build())
    }

    /** The one HTTP client of the app (API calls and PDF downloads), sent on as above. */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()
}
