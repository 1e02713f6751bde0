/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a read of one path,
 * optionally keeping only the children whose child orderBy equals a value. Listeners are called
 * back on the main thread after the call that added them has returned, as the real client does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.TreeMap;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderBy;
    private final boolean filtered;
    private final String equalTo;

    Query(FirebaseDatabase database, String path, String orderBy, boolean filtered, String equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, true, value);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot());
            }
        });
    }

    /**
     * The value never changes here, so the listener hears the current value once, unless it is
     * removed before that.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        database.listening.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (database.listening.contains(listener)) {
                    listener.onDataChange(snapshot());
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listening.remove(listener);
    }

    private DataSnapshot snapshot() {
        DataSnapshot node = new DataSnapshot(database.root).child(path);
        if (!filtered || !(node.getValue() instanceof Map)) {
            return node;
        }
        Map<String, Object> kept = new TreeMap<>(DataSnapshot.KEY_ORDER);
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node.getValue()).entrySet()) {
            Object value = new DataSnapshot(child.getValue()).child(orderBy).getValue();
            if (value == null ? equalTo == null : value.equals(equalTo)) {
                kept.put((String) child.getKey(), child.getValue());
            }
        }
        return new DataSnapshot(kept.isEmpty() ? null : kept);
    }
}
