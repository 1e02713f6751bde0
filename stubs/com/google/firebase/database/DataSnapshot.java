/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): an immutable view of
 * one node of the loaded tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    /**
     * Firebase's key order: keys that are 32-bit whole numbers first, numerically, then the rest
     * as strings.
     */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asIndex(a), y = asIndex(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Walks path, whose segments are separated by "/", down from this node; a node that is not
     * there gives a snapshot whose value is null.
     */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return new DataSnapshot(node);
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    /**
     * A String, Long, Double or Boolean for a leaf, a Map for a node with children, or null where
     * nothing is stored.
     */
    public Object getValue() {
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    private static Integer asIndex(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
