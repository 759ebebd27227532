/*
 * Stand-in for the Firebase Realtime Database's query (see FirebaseDatabase): a location, possibly
 * limited to its last children.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final int limitToLast;

    Query(FirebaseDatabase database, String path, int limitToLast) {
        this.database = database;
        this.path = path;
        this.limitToLast = limitToLast;
    }

    /**
     * A limit of zero or less is accepted here and means no limit, whereas the real query rejects
     * a limit that is not positive.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    /**
     * The data at this location now, once.
     */
    @SuppressWarnings("unchecked")
    public Task<DataSnapshot> get() {
        synchronized (database.root) {
            Object value = Values.copy(Values.read(database.root, path));
            if (limitToLast > 0 && value instanceof Map) {
                List<String> keys = new ArrayList<>(((Map<String, Object>) value).keySet());
                Map<String, Object> last = new TreeMap<>();
                for (String key : keys.subList(Math.max(0, keys.size() - limitToLast), keys.size()))
                    last.put(key, ((Map<String, Object>) value).get(key));
                value = last;
            }
            return Tasks.forResult(new DataSnapshot(Values.lastSegment(path), value));
        }
    }
}
