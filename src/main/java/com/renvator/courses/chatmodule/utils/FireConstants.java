/*
 * Shared DatabaseReferences to top-level children of the default Firebase Realtime Database root,
 * built once when the class loads.
 */
package com.renvator.courses.chatmodule.utils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The nodes of the realtime database the chat uses.
 */
public final class FireConstants {
    /**
     * Runs in the static initializer on first use of any field, so the default Firebase app must
     * already be initialized by then. The child references are only paths and open no connection.
     */
    public static final DatabaseReference mainRef = FirebaseDatabase.getInstance().getReference();
    public static final DatabaseReference usersRef = mainRef.child("users");
    public static final DatabaseReference messages = mainRef.child("messages");
    public static final DatabaseReference groupsRef = mainRef.child("groups");
    public static final DatabaseReference groupsEventsRef = mainRef.child("groupsEvents");
    public static final DatabaseReference groupsLinks = mainRef.child("groupsLinks");
    public static final DatabaseReference groupsByUser = mainRef.child("groupsByUser");
    public static final DatabaseReference deletedGroupsUsers = mainRef.child("deletedGroupsUsers");

    private FireConstants() {
    }
}
