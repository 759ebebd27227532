/*
 * Stand-in for Firebase Remote Config (not served by the registry): a value comes from the system
 * property "remoteconfig.<key>" (for example -Dremoteconfig.total_device_allowed=3); an unset key
 * reads as 0, as a key with no value does in Remote Config.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        String value = System.getProperty("remoteconfig." + key);
        if (value == null)
            return 0;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
