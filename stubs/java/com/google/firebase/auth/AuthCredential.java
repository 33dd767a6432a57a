// Stand-in for Firebase Authentication's provider credential (com.google.firebase.auth.AuthCredential).
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
