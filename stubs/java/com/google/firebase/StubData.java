// Stand-in helper (no Firebase counterpart): reads the seed data of the Firebase stand-ins from stubs/data/firebase.json.
package com.google.firebase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubData {

    private StubData() {
    }

    /**
     * The named section of firebase.json as plain Java values (Map, List, String, Long, Double,
     * Boolean), or an empty map when the file or the section is absent. The folder is the system
     * property gartetia.stubs.data, else stubs/data under the working directory.
     */
    public static Map<String, Object> section(String name) {
        File file = new File(System.getProperty("gartetia.stubs.data", "stubs/data"), "firebase.json");
        Map<String, Object> result = new LinkedHashMap<>();
        if (!file.isFile()) {
            return result;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JSONObject part = root.optJSONObject(name);
            if (part != null) {
                result.putAll(toMap(part));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable seed file " + file, e);
        }
        return result;
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toJava(json.opt(key)));
        }
        return map;
    }

    private static Object toJava(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        if (value instanceof Number) {
            // Whole numbers come back as Long and others as Double, as Firebase hands them out.
            return value instanceof Integer || value instanceof Long
                    ? (Object) ((Number) value).longValue() : (Object) ((Number) value).doubleValue();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
