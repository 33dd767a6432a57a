package app.network

import android.content.Context
import app.helper.ProgressHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs one call of com.gartetia.app.api.ApiService and hands its reply text to the listener with
 * the caller's request code.
 */
class ApiRequest {

    interface ResponseListener {
        /**
         * success is true for a 2xx reply, whose body is given as text; otherwise response holds
         * the error body or the failure's message.
         */
        fun handleResponse(isSuccess: Boolean, requestCode: Int, response: String?)
    }

    /**
     * showLoader shows the progress dialog until the reply arrives.
     */
    fun execute(context: Context, call: Call<*>, listener: ResponseListener, showLoader: Boolean, requestCode: Int) {
        if (showLoader) ProgressHelper.show(context)
        @Suppress("UNCHECKED_CAST")
        (call as Call<Any?>).enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                if (showLoader) ProgressHelper.hide()
                if (response.isSuccessful) {
                    listener.handleResponse(true, requestCode, response.body()?.toString())
                } else {
                    listener.handleResponse(false, requestCode, response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                if (showLoader) ProgressHelper.hide()
                listener.handleResponse(false, requestCode, t.message)
            }
        })
    }
}
