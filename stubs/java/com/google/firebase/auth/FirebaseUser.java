// Stand-in for Firebase Authentication's signed-in user (com.google.firebase.auth.FirebaseUser), kept by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private String displayName;
    final String password;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String displayName, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** No account of the stand-in has a photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayName != null) {
            displayName = request.displayName;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        // Always succeeds here, unlike Firebase, which can refuse the deletion when the last
        // sign-in is not recent.
        auth.remove(this);
        return Tasks.forResult(null);
    }
}
