package app.slider

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import app.network.ApiHost
import java.net.URL

/**
 * One slide of a SliderLayout: its picture (loaded from its address), an optional description,
 * a click listener and a bundle for the caller's own values.
 */
abstract class BaseSliderView(protected val context: Context) {

    enum class ScaleType { Fit }

    interface OnSliderClickListener {
        fun onSliderClick(slider: BaseSliderView)
    }

    protected var descriptionText: String? = null
    private var url: String? = null
    private var scaleType = ScaleType.Fit
    private var listener: OnSliderClickListener? = null
    private var mBundle = Bundle()
    private var view: View? = null

    fun description(description: String?): BaseSliderView {
        descriptionText = description
        return this
    }

    fun image(url: String?): BaseSliderView {
        this.url = url
        return this
    }

    fun setScaleType(type: ScaleType): BaseSliderView {
        scaleType = type
        return this
    }

    fun setOnSliderClickListener(l: OnSliderClickListener?): BaseSliderView {
        listener = l
        return this
    }

    fun setBundle(bundle: Bundle): BaseSliderView {
        mBundle = bundle
        return this
    }

    fun getBundle(): Bundle = mBundle

    /** The slide's view, made once; a tap on it calls the click listener. */
    fun getView(): View = view ?: createView().also { v ->
        v.setOnClickListener { listener?.onSliderClick(this) }
        view = v
    }

    protected abstract fun createView(): View

    /** Shows the picture in [target]: its bytes are read on a background thread. */
    protected fun bindImage(target: ImageView) {
        target.scaleType = when (scaleType) {
            ScaleType.Fit -> ImageView.ScaleType.FIT_XY
        }
        val address = url ?: return
        Thread {
            try {
                val bytes = URL(ApiHost.url(address)).openStream().use { it.readBytes() }
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                Handler(Looper.getMainLooper()).post { target.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                Log.w("BaseSliderView", "image not loaded: $address", e)
            }
        }.start()
    }
}
