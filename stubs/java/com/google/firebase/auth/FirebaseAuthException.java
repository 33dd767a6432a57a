// Stand-in for Firebase Authentication's failure (com.google.firebase.auth.FirebaseAuthException).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String errorCode, String message) {
        // The code survives only inside the message; there is no getErrorCode() as Firebase has.
        super(errorCode + ": " + message);
    }
}
