/*
 * Starts SplaceActivity and follows up to three started activities, letting the main looper run
 * for 5 s before each check. It then prints the visible texts of the last screen and saves a
 * drawing of it as a PNG. Native graphics mode and the fixed 360x640 dp xhdpi qualifiers give that
 * drawing real pixels at a set size. The ApiServerRule answers the screens' requests.
 */
package com.gartetia.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gartetia.app.activity.SplaceActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): AppInitialization, then the launcher, followed to the screen it opens.
 * Prints that screen's visible texts and saves its picture as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplaceActivity::class.java).setup().get()
        println("started: " + activity.javaClass.simpleName)
        for (step in 1..3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // Stops early when the current screen started nothing within the idle time.
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            println("opened: " + type.simpleName)
        }
        // Lets the last screen's pending work run before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = activity.window.decorView
        texts(root).forEach { println("text: $it") }
        // Each size is at least 1 because createBitmap rejects zero, as for a view that was never
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist, or outputStream throws FileNotFoundException.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/start-screen.png")
    }

    /**
     * Collects non-blank texts depth first in child order and skips any view that is not VISIBLE,
     * along with all of its children.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
