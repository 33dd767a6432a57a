// Stand-in for Firebase Realtime Database's snapshot (com.google.firebase.database.DataSnapshot): a copy of the data at one place.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** A Map for a node with children, else the String, Long, Double or Boolean stored; null where nothing is. */
    public Object getValue() {
        return value;
    }
}
