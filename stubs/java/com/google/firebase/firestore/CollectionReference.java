// Stand-in for Cloud Firestore's collection (com.google.firebase.firestore.CollectionReference) in the FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Every document of the collection, in the seed file's order; a collection nobody filled is empty. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        synchronized (firestore) {
            Object collection = firestore.collections.get(path);
            if (collection instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) collection).entrySet()) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    if (entry.getValue() instanceof Map) {
                        for (Map.Entry<?, ?> field : ((Map<?, ?>) entry.getValue()).entrySet()) {
                            data.put((String) field.getKey(), field.getValue());
                        }
                    }
                    // The document ID is dropped here, unlike Firestore, whose snapshot keeps it
                    // for getId().
                    documents.add(new DocumentSnapshot(data));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
