package helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.network.ApiHost
import com.gartetia.app.R
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts the push messages as notifications; a tap starts the given intent. The picture of an
 * image notification is read from its address on the calling thread (the messaging service's
 * worker thread); when it can't be read, the text notification is posted instead.
 */
class NotificationHelper(private val context: Context) {

    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showTextNotification(title: String, message: String, intent: Intent) {
        post(builder(title, message).setStyle(NotificationCompat.BigTextStyle().bigText(message)), intent)
    }

    fun showImageNotification(title: String, message: String, imageUrl: String, intent: Intent) {
        val picture = loadPicture(imageUrl) ?: return showTextNotification(title, message, intent)
        post(builder(title, message)
            .setLargeIcon(picture)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message)), intent)
    }

    private fun builder(title: String, message: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    /** Each notification's own id is its PendingIntent's request code, so it keeps its own extras. */
    private fun post(builder: NotificationCompat.Builder, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        }
        val id = nextId.incrementAndGet()
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags = flags or PendingIntent.FLAG_IMMUTABLE
        manager.notify(id, builder.setContentIntent(PendingIntent.getActivity(context, id, intent, flags)).build())
    }

    private fun loadPicture(imageUrl: String): Bitmap? = try {
        val bytes = URL(ApiHost.url(imageUrl)).openStream().use { it.readBytes() }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        Log.e("NotificationHelper", "image not loaded: $imageUrl", e)
        null
    }

    companion object {
        private const val CHANNEL_ID = "general"
        private val nextId = AtomicInteger()
    }
}
