// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore): collections of documents kept in memory on this machine, seeded from the "firestore" section of stubs/data/firebase.json ({collection: {documentId: {field: value}}}).
package com.google.firebase.firestore;

import com.google.firebase.StubData;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Map<String, Object> collections = new LinkedHashMap<>();

    private FirebaseFirestore() {
        collections.putAll(StubData.section("firestore"));
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** Test hook: the next getInstance() reads the seed file again. */
    public static synchronized void reset() {
        instance = null;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
