package network

import android.content.Context
import android.net.ConnectivityManager
import androidx.databinding.ViewDataBinding

/**
 * Tells whether the device of the binding's screen has a connected network.
 */
class NetworkChecker(private val binding: ViewDataBinding?) {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = binding!!.root.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
