package app.animation

import android.view.View

/** How a slide comes into view in a SliderLayout: it fades in. */
open class SliderAnimation {

    open fun onItemAppear(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(400).start()
    }
}
