// Stand-in for Google Sign-In's account (com.google.android.gms.auth.api.signin.GoogleSignInAccount).
package com.google.android.gms.auth.api.signin;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class GoogleSignInAccount {

    private final String idToken;

    /** The ID token carries the profile (sub, email, name) in its middle part, as a Google ID token does; it is not signed. */
    GoogleSignInAccount(String email, String displayName) {
        try {
            JSONObject claims = new JSONObject().put("sub", "google-" + email).put("email", email).put("name", displayName);
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            idToken = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getIdToken() {
        return idToken;
    }
}
