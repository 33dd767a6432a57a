package app.cache

import android.content.Context
import android.content.SharedPreferences
import com.gartetia.app.model.PdfDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's key-value store (the sp_… keys) and its saved PDF bookmarks, kept in one
 * SharedPreferences file. init must run first; AppInitialization calls it at start.
 */
object PdfCache {
    private const val FILE_NAME = "pdf_cache"
    private const val BOOKMARKS = "sp_bookmarks"

    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Creates a flag key with its default value, false, when it is not stored yet.
     */
    fun setKey(key: String) {
        if (!prefs.contains(key)) putBoolean(key, false)
    }

    fun save(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    /**
     * Removes every stored value, bookmarks included.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * Adds a bookmark holding the PDF's title as question and its address as image.
     */
    fun saveBookmark(title: String, path: String) {
        val bookmarks = getBookmarks().toMutableList()
        bookmarks.add(PdfDataModel(question = title, image = path))
        prefs.edit().putString(BOOKMARKS, gson.toJson(bookmarks)).apply()
    }

    fun getBookmarks(): List<PdfDataModel> {
        val json = prefs.getString(BOOKMARKS, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<PdfDataModel>>() {}.type)
    }
}
