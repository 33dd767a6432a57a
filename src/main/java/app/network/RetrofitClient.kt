package app.network

import android.content.Context
import android.os.Handler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit behind com.gartetia.app.api.ApiService. Replies reach their callbacks on the
 * main thread.
 */
object RetrofitClient {
    const val BASE_URL = "https://backend.example/"

    fun getClient(context: Context): Retrofit {
        val mainHandler = Handler(context.mainLooper)
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(ApiHost.client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .build()
    }
}
