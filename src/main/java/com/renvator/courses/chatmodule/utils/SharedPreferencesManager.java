/*
 * Keeps the current user as Gson JSON under one key of the private chat_prefs file. Before any
 * save, getCurrentUser parses "{}" and returns a User with default fields, not null. apply writes
 * to disk in the background.
 */
package com.renvator.courses.chatmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renvator.courses.chatmodule.model.realms.User;

/**
 * Keeps the signed-in user's chat profile.
 */
public final class SharedPreferencesManager {
    private static final String PREFS = "chat_prefs";
    private static final String CURRENT_USER = "current_user";

    private SharedPreferencesManager() {
    }

    private static SharedPreferences prefs() {
        return MyApp.context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveCurrentUser(User user) {
        prefs().edit().putString(CURRENT_USER, new Gson().toJson(user)).apply();
    }

    public static User getCurrentUser() {
        return new Gson().fromJson(prefs().getString(CURRENT_USER, "{}"), User.class);
    }
}
