/*
 * Stand-in for the Firebase Realtime Database's reference (see FirebaseDatabase).
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, 0);
    }

    /**
     * Any path text is taken here; Firebase's child() rejects '.', '#', '$', '[' and ']'.
     */
    public DatabaseReference child(String pathString) {
        String child = Values.normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    public String getKey() {
        return path.isEmpty() ? null : Values.lastSegment(path);
    }

    /**
     * Replaces the data here; null removes it. Objects are stored as their fields.
     */
    public Task<Void> setValue(Object value) {
        synchronized (database.root) {
            Values.write(database.root, path, Values.toStored(value));
        }
        return Tasks.forResult(null);
    }

    /**
     * Sets each given child (a key may be a path); the other children stay.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database.root) {
            for (Map.Entry<String, Object> entry : update.entrySet())
                Values.write(database.root, path + "/" + Values.normalize(entry.getKey()), Values.toStored(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
