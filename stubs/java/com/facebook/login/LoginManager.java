// Stand-in for Facebook Login (com.facebook.login.LoginManager): no Facebook account here; a run or test names the one the login returns.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class LoginManager {

    private static AccessToken chosenToken;

    private LoginManager() {
    }

    /**
     * Test/run hook: the account the login hands back (null: the user cancels). Its token carries the
     * profile (sub, email, name) as base64url JSON, which the Firebase Auth stand-in reads where
     * Firebase would ask Facebook for it.
     */
    public static void setTestAccount(String email, String name) {
        if (email == null) {
            chosenToken = null;
            return;
        }
        try {
            JSONObject profile = new JSONObject().put("sub", "facebook-" + email).put("email", email).put("name", name);
            chosenToken = new AccessToken(Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(profile.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Answers the callback on the main thread, as the login screen's result would. */
    public static void logIn(FacebookCallback<LoginResult> callback) {
        AccessToken token = chosenToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null) {
                callback.onCancel();
            } else {
                callback.onSuccess(new LoginResult(token));
            }
        });
    }
}
