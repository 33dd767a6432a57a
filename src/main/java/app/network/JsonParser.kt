package app.network

import com.google.gson.Gson

/**
 * Turns the raw reply text that ApiRequest hands to its listener into a model.
 */
object JsonParser {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
