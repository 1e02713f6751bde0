/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the tree.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, false, null);
    }

    /**
     * The whole tree is local here, so every path is always in sync.
     */
    public void keepSynced(boolean keepSynced) {
    }

    public Query orderByChild(String path) {
        return new Query(database, this.path, path, false, null);
    }
}
