// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): accounts kept in memory on this machine.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** Email accounts under their lower-case email, credential accounts under provider:subject. */
    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Test hook: forgets every account and the signed-in user. */
    public static synchronized void reset() {
        instance = null;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Only empty input is refused here, unlike Firebase, which also rejects a malformed email
        // or a password under six characters.
        if (isBlank(email) || isBlank(password)) {
            return failure("ERROR_INVALID_EMAIL", "The email address or the password is empty.");
        }
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return failure("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        FirebaseUser user = new FirebaseUser(this, newUid(), email.trim(), null, password);
        accounts.put(key, user);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = isBlank(email) ? null : accounts.get(email.trim().toLowerCase(Locale.ROOT));
        if (user == null) {
            return failure("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
        }
        if (user.password == null || !user.password.equals(password)) {
            return failure("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        return signedIn(user);
    }

    /**
     * The stand-in sign-in services put the account's profile (sub, email, name) into their tokens as
     * base64url JSON, the way a Google ID token carries it; a token without one is refused.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The token is never checked with its provider here, unlike Firebase, which verifies it
        // before signing in.
        JSONObject profile = readProfile(credential.token);
        if (profile == null || profile.optString("sub").isEmpty()) {
            return failure("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
        }
        String key = credential.provider + ":" + profile.optString("sub");
        FirebaseUser user = accounts.get(key);
        if (user == null) {
            user = new FirebaseUser(this, newUid(), profile.optString("email", null), profile.optString("name", null), null);
            accounts.put(key, user);
        }
        return signedIn(user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void remove(FirebaseUser user) {
        accounts.values().remove(user);
        if (currentUser == user) {
            currentUser = null;
        }
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        AuthResult result = () -> user;
        // The task is already complete when returned, unlike Firebase, whose sign-in tasks finish
        // later after a server call.
        return Tasks.forResult(result);
    }

    private static Task<AuthResult> failure(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    private static JSONObject readProfile(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        try {
            byte[] json = Base64.getUrlDecoder().decode(parts.length >= 2 ? parts[1] : token);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
