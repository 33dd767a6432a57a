/*
 * Feeds messages straight to MyFirebaseMessagingService and inspects what the notification
 * manager's shadow recorded. A message is posted only when its "data" entry is a JSON string and
 * POST_NOTIFICATIONS is granted; the JSON's title and image give a big-picture notification whose
 * content intent opens the splash with cateId, type, maxLevel and no_of extras. Fields sent as
 * top-level data post nothing. onNewToken stores the token in PdfCache under spFcmToken.
 */
package com.gartetia.app.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.cache.PdfCache
import com.gartetia.app.ApiServerRule
import com.gartetia.app.activity.SplaceActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @get:Rule val api = ApiServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * JUnit makes a new test instance per test, so each test gets its own created service.
     */
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /**
     * The pairs go into the message's data map; "app" is only the destination address.
     */
    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage.Builder("app").apply { pairs.forEach { addData(it.first, it.second) } }.build()

    private val push = message("data" to """{"title":"New PDF","message":"Block 1 added","type":"pdf",
        "type_id":"12","maxlevel":"3","no_of":"2","image":"https://api.example/files/slide.png"}""")

    @Test
    fun dataMessagePostsPictureNotificationOpeningSplash() {
        // Granted first; the second test shows that without it the same push posts nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(push)
        // single() also fails if the push posted more than one notification.
        val n = manager.allNotifications.single()
        assertEquals("New PDF", n.extras.getString(Notification.EXTRA_TITLE))
        // EXTRA_PICTURE is set by a big-picture style, so the image field produced one.
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE))
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplaceActivity::class.java.name, intent.component!!.className)
        // type_id "12" comes back as cateId, type "pdf" as type, maxlevel "3" as maxLevel and
        // no_of "2" as no_of.
        assertEquals(listOf("12", "pdf", "3", "2"),
            listOf("cateId", "type", "maxLevel", "no_of").map { intent.getStringExtra(it) })
        service.onMessageReceived(message("data" to """{"title":"Exam dates","type":"exam","type_id":"7"}"""))
        // The later push carries type_id "7", yet the first notification's intent still holds
        // cateId "12".
        assertEquals("12", shadowOf(n.contentIntent).savedIntent.getStringExtra("cateId")) // keeps its own extras
        // A top-level key beside "data" does not stop the message from being posted.
        service.onMessageReceived(message("data" to """{"title":"Results out"}""", "note" to "from the exam cell, today"))
        assertEquals("Results out", manager.allNotifications.last().extras.getString(Notification.EXTRA_TITLE))

        service.onNewToken("token-1")
        assertEquals("token-1", PdfCache.getString("spFcmToken"))
    }

    @Test
    fun nothingPostedWithoutPermissionOrNestedData() {
        // Denied, so even the well-formed push posts nothing.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(push)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Permission is back, but fields outside a "data" JSON string still post nothing.
        service.onMessageReceived(message("title" to "New PDF", "message" to "Block 1 added"))
        // Counts every notification posted during this test, both pushes included.
        assertEquals(0, manager.size())
    }
}
