/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging. A data payload is
 * wrapped in a JSONObject and handed to showNotification, which reads display and routing values,
 * with defaults, and puts the routing values as extras on an intent to SplaceActivity.
 * NotificationHelper then posts a text or an image notification using that intent. Each refreshed
 * token is saved under "spFcmToken" in PdfCache.
 */
package com.gartetia.app.notification;

import app.cache.PdfCache;

import helper.NotificationHelper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gartetia.app.activity.SplaceActivity;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void saveFcmToken(String token) {
        PdfCache.INSTANCE.save("spFcmToken", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message without a data payload posts nothing here, even if it carries a notification
        // block.
        if (!remoteMessage.getData().isEmpty()) {
            try {
                // FCM data values are all strings, so the nested "data" entry arrives as JSON text
                // that showNotification parses a second time.
                JSONObject data = new JSONObject(remoteMessage.getData());
                showNotification(data);
            } catch (Exception e) {
                Log.e("MyFirebaseMsgService", "Exception parsing message: " + e.getMessage());
            }
        }
    }

    /**
     * The fields must sit in a nested "data" object, sent as JSON text. If that object is missing,
     * no notification is shown.
     */
    private void showNotification(JSONObject data) {
        try {
            // If that text is not valid JSON, the JSONObject constructor throws JSONException,
            // which the outer catch logs.
            JSONObject nObj = data.has("data") ? new JSONObject(data.getString("data")) : null;
            if (nObj == null) {
                return;
            }

            String title = nObj.optString("title", "No Title");
            String message = nObj.optString("message", "No Message");
            // The default is the literal text "null", so a missing image key and an "image" value
            // of "null" both lead to a text-only notification.
            String imageUrl = nObj.optString("image", "null");
            String type = nObj.optString("type", "default");
            String typeId = nObj.optString("type_id", "");
            String maxLevel = nObj.optString("maxlevel", "1");
            String noOf = nObj.optString("no_of", "0");

            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());

            Intent resultIntent = new Intent(getApplicationContext(), SplaceActivity.class);
            resultIntent.putExtra("cateId", typeId);
            resultIntent.putExtra("type", type);
            resultIntent.putExtra("maxLevel", maxLevel);
            resultIntent.putExtra("no_of", noOf);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // From Android 13 on, posting needs the runtime POST_NOTIFICATIONS permission; without
            // it the message is dropped with only a log line. Older versions skip this check and
            // make the same text-or-image choice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    Log.e("MyFirebaseMsgService", "Notification permission not granted for Android 13 or higher.");
                    return;
                }
                if ("null".equals(imageUrl)) {
                    notificationHelper.showTextNotification(title, message, resultIntent);
                } else {
                    notificationHelper.showImageNotification(title, message, imageUrl, resultIntent);
                }
            } else {
                if ("null".equals(imageUrl)) {
                    notificationHelper.showTextNotification(title, message, resultIntent);
                } else {
                    notificationHelper.showImageNotification(title, message, imageUrl, resultIntent);
                }
            }
        } catch (Exception e) {
            Log.e("MyFirebaseMsgService", "Exception: " + e.getMessage());
        }
    }

    @Override
    public void onNewToken(String token) {
        // FCM calls this whenever it issues a new registration token; saving it keeps the latest
        // token in the cache.
        super.onNewToken(token);
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
        saveFcmToken(token);
    }
}
