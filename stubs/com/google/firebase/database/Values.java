/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): how values are stored
 * in the tree and found by path.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    static String normalize(String path) {
        return path.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
    }

    static String lastSegment(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @SuppressWarnings("unchecked")
    static Object read(Object node, String path) {
        if (path.isEmpty())
            return node;
        for (String segment : path.split("/")) {
            if (!(node instanceof Map))
                return null;
            node = ((Map<String, Object>) node).get(segment);
        }
        return node;
    }

    /**
     * Sets the value at the path, making the maps on the way; a null value removes the node and
     * the maps left empty above it.
     */
    @SuppressWarnings("unchecked")
    static void write(Map<String, Object> root, String path, Object value) {
        String[] segments = normalize(path).split("/");
        Map<String, Object>[] parents = new Map[segments.length];
        Map<String, Object> node = root;
        for (int i = 0; i < segments.length - 1; i++) {
            parents[i] = node;
            Object next = node.get(segments[i]);
            if (!(next instanceof Map)) {
                if (value == null)
                    return;
                next = new TreeMap<String, Object>();
                node.put(segments[i], next);
            }
            node = (Map<String, Object>) next;
        }
        String last = segments[segments.length - 1];
        if (value != null) {
            node.put(last, value);
            return;
        }
        node.remove(last);
        for (int i = segments.length - 2; i >= 0 && node.isEmpty(); i--) {
            parents[i].remove(segments[i]);
            node = parents[i];
        }
    }

    /**
     * What the database keeps of a value: whole numbers as longs, other numbers as doubles, lists as
     * maps by index, objects as maps of their fields, and ServerValue.TIMESTAMP as the time now.
     */
    @SuppressWarnings("unchecked")
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean)
            return value;
        if (value instanceof Number) {
            Number number = (Number) value;
            return number.doubleValue() == Math.rint(number.doubleValue()) && !Double.isInfinite(number.doubleValue())
                    ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        if (value.equals(ServerValue.TIMESTAMP))
            return System.currentTimeMillis();
        if (value instanceof Map) {
            Map<String, Object> stored = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toStored(entry.getValue());
                if (child != null)
                    stored.put(String.valueOf(entry.getKey()), child);
            }
            return stored.isEmpty() ? null : stored;
        }
        if (value instanceof List) {
            Map<String, Object> stored = new TreeMap<>();
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++)
                if (list.get(i) != null)
                    stored.put(String.valueOf(i), toStored(list.get(i)));
            return stored.isEmpty() ? null : stored;
        }
        Gson gson = new Gson();
        return toStored(gson.fromJson(gson.toJson(value), Map.class));
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map))
            return value;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet())
            copy.put(entry.getKey(), copy(entry.getValue()));
        return copy;
    }
}
