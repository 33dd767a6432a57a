package app.network

/**
 * Keys the app sends with its callback-style API requests, and the date pattern of stored dates.
 */
object AppConstants {
    const val appKey = "APP_KEY_PLACEHOLDER"
    const val apiKey = "API_KEY_PLACEHOLDER"
    const val TOKEN = "TOKEN_PLACEHOLDER"

    fun getDateFormat(): String = "dd-MM-yyyy"
}
