/*
 * Stand-in for the Firebase Realtime Database (not served by the registry): one JSON-like tree in
 * this process's memory (maps of strings, longs, doubles and booleans), read and written through
 * references. Children are kept in key order, as the database orders them.
 */
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Text key order; Firebase orders integer keys numerically.
     */
    final Map<String, Object> root = new TreeMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
