/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves. It holds one
 * JSON tree, loaded once from sample-database.json on the class path (stubs/ in this project), and
 * answers the app's reads from it. Only the members the app calls are here.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final String DATABASE_FILE = "sample-database.json";
    private static FirebaseDatabase instance;

    final Object root;
    /** The listeners added with addValueEventListener and not removed since. */
    final Set<ValueEventListener> listening = new HashSet<>();

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(load());
        }
        return instance;
    }

    /**
     * The tree is always held locally here, so there is nothing to switch.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    private static Object load() {
        try (InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream(DATABASE_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return convert(new JSONTokener(bytes.toString("UTF-8")).nextValue());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATABASE_FILE, e);
        }
    }

    /**
     * JSON objects and arrays become maps in Firebase's key order (an array's keys are its
     * indexes); whole numbers become Long, other numbers Double.
     */
    private static Object convert(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>(DataSnapshot.KEY_ORDER);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putIfNotNull(map, key, convert(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            Map<String, Object> map = new TreeMap<>(DataSnapshot.KEY_ORDER);
            for (int i = 0; i < array.length(); i++) {
                putIfNotNull(map, String.valueOf(i), convert(array.get(i)));
            }
            return map;
        }
        if (json instanceof Number) {
            double number = ((Number) json).doubleValue();
            if (number == Math.rint(number) && Math.abs(number) < Long.MAX_VALUE) {
                return (long) number;
            }
            return number;
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
