// Stand-in for Cloud Firestore's document (com.google.firebase.firestore.DocumentSnapshot).
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Unlike Firestore's DocumentSnapshot, this stub has only getData: no getId, exists or field
 * getters.
 */
public class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
