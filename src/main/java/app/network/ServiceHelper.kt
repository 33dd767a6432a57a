package app.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads every reply of the coroutine ApiService as a LinkedTreeMap. Whole numbers stay whole, so
 * the map turns back into the same JSON text.
 */
class ServiceHelper(context: Context) : Converter.Factory() {
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val mapType = object : TypeToken<LinkedTreeMap<String, Any?>>() {}.type

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, LinkedTreeMap<String, Any?>> { body ->
            body.use { gson.fromJson(it.charStream(), mapType) }
        }
}
