// Stand-in for Firebase Realtime Database's error (com.google.firebase.database.DatabaseError); the local stand-in never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
