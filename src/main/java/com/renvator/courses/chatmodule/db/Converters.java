/*
 * Converts between values Room can store and model types. An epoch-millisecond Long maps to a Date
 * and back, and a list of Message maps to JSON text and back with Gson.
 */
package com.renvator.courses.chatmodule.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvator.courses.chatmodule.model.realms.Message;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class Converters {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
    public static String listToJsonString(List<Message> list) {
        if (list == null) return null;
        return new Gson().toJson(list);
    }
    public static List<Message> jsonStringToList(String value) {
        // The anonymous TypeToken subclass keeps the full List<Message> type, so Gson builds
        // Message elements for the list.
        Type type = new TypeToken<List<Message>>() {}.getType();
        return new Gson().fromJson(value,type);
    }
}
