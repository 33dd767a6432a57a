/*
 * createView() stacks a full-size image and, when descriptionText is set, a text bar in a
 * FrameLayout. bindImage() then fetches the picture in the background, so the light grey
 * background shows until the picture arrives.
 */
package app.slider

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** A slide of its picture with its description, when it has one, along the bottom. */
class TextSliderView(context: Context) : BaseSliderView(context) {

    override fun createView(): View {
        val frame = FrameLayout(context)
        val image = ImageView(context)
        image.setBackgroundColor(Color.LTGRAY)
        frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // descriptionText is read only here, and BaseSliderView.getView() keeps the first view it
        // makes, so a description set after the first getView() never shows.
        descriptionText?.let {
            val text = TextView(context)
            text.text = it
            text.setTextColor(Color.WHITE)
            text.setBackgroundColor(0x80000000.toInt())
            text.setPadding(16, 8, 16, 8)
            frame.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        bindImage(image)
        return frame
    }
}
