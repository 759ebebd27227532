/*
 * Stand-in for the Firebase Realtime Database's snapshot (see FirebaseDatabase): a copy of the
 * data at one location.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        String normalized = Values.normalize(path);
        return new DataSnapshot(Values.lastSegment(normalized), Values.read(value, normalized));
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map)
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet())
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Object getValue() {
        return Values.copy(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null)
            return null;
        // Any stored value becomes String.valueOf here, while the real database throws a
        // DatabaseException when asked to read a non-string as String.
        if (valueType == String.class)
            return (T) String.valueOf(value);
        if (valueType == Boolean.class || valueType == boolean.class)
            return (T) value;
        if (valueType == Long.class || valueType == long.class)
            return (T) Long.valueOf(((Number) value).longValue());
        if (valueType == Integer.class || valueType == int.class)
            return (T) Integer.valueOf(((Number) value).intValue());
        if (valueType == Double.class || valueType == double.class)
            return (T) Double.valueOf(((Number) value).doubleValue());
        // Classes are filled by Gson from their fields, not by the real database's bean mapping
        // through public fields and setters.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), valueType);
    }

    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        if (value == null)
            return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), typeIndicator.getType());
    }
}
