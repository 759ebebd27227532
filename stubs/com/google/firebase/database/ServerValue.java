/*
 * Stand-in for the Firebase Realtime Database's server values (see FirebaseDatabase): TIMESTAMP is
 * stored as the time of the write in milliseconds.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
