// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase): one JSON tree kept in memory on this machine, seeded from the "database" section of stubs/data/firebase.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.StubData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
        root.putAll(StubData.section("database"));
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Test hook: drops what was written; the next getInstance() starts again from the seed file. */
    public static synchronized void reset() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    synchronized void write(List<String> path, Object value) {
        Object plain = toPlain(value);
        if (path.isEmpty()) {
            root.clear();
            if (plain instanceof Map) {
                root.putAll(asMap(plain));
            }
        } else {
            put(root, path, 0, plain);
        }
        // A listener hears a change at, above or below its own place.
        for (Object[] entry : listeners) {
            List<?> at = (List<?>) entry[0];
            int n = Math.min(at.size(), path.size());
            // Every listener on the written branch is called even when its own data is unchanged,
            // unlike Firebase, which raises events only for places whose data changed.
            if (at.subList(0, n).equals(path.subList(0, n))) {
                notify(at, (ValueEventListener) entry[1]);
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        listeners.add(new Object[] {new ArrayList<>(path), listener});
        notify(path, listener);
    }

    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry[0].equals(path) && entry[1] == listener);
    }

    /** Listeners are answered on the main thread, as Firebase does, with a copy of the data at their place. */
    private void notify(List<?> path, ValueEventListener listener) {
        Object node = root;
        for (Object key : path) {
            // A list is never walked into, so a path through a list index finds nothing here,
            // unlike Firebase, which stores a list as children keyed 0, 1, 2.
            node = node instanceof Map ? asMap(node).get(key) : null;
        }
        Object value = node instanceof Map && asMap(node).isEmpty() ? null : copy(node);
        DataSnapshot snapshot = new DataSnapshot(value);
        mainHandler.post(() -> listener.onDataChange(snapshot));
    }

    /** Sets (or with null removes) the value below node; returns whether node is left empty. */
    private static boolean put(Map<String, Object> node, List<String> path, int index, Object value) {
        String key = path.get(index);
        if (index == path.size() - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
        } else {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return node.isEmpty();
                }
                child = new LinkedHashMap<String, Object>();
                node.put(key, child);
            }
            if (put(asMap(child), path, index + 1, value)) {
                node.remove(key);
            }
        }
        return node.isEmpty();
    }

    /** Any written value becomes a tree of maps, lists, strings, numbers and booleans; objects go by their fields. */
    private static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value instanceof Integer || value instanceof Short || value instanceof Byte ? ((Number) value).longValue() : value;
        }
        // Gson reads objects by their fields, private ones included, unlike Firebase, which maps
        // public fields and getters.
        return fromJson(new Gson().toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json instanceof JsonObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                Object value = fromJson(entry.getValue());
                if (value != null) {
                    map.put(entry.getKey(), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JsonArray) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) json) {
                list.add(fromJson(item));
            }
            return list;
        }
        if (json instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) json;
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                double number = primitive.getAsDouble();
                return number == Math.rint(number) ? (Object) primitive.getAsLong() : (Object) number;
            }
            return primitive.getAsString();
        }
        return null;
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : asMap(node).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        if (node instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) node) {
                list.add(copy(item));
            }
            return list;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }
}
