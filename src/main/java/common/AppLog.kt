/*
 * Writes debug messages to logcat under the tag AppLog.
 */
package common

import android.util.Log

object AppLog {
    fun log(message: String) {
        Log.d("AppLog", message)
    }
}
