/*
 * Wraps the private "setting" preferences file with boolean flags for rejoin, device activity and
 * device limit, each false when unset. It also reads the auth token from the separate file named
 * by Helpers.SHARED_PREF.
 */
package com.renvator.courses.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private boolean requiredRejoin;


    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public SharedPref(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }


    public boolean isRequiredRejoin() {
        return sharedPreferences.getBoolean("required_re_join", false);
    }

    /**
     * Each setter takes a fresh editor and calls apply, so the in-memory value changes at once
     * while the disk write happens in the background.
     */
    public void setRequiredRejoin(boolean requiredRejoin) {
        sharedPreferences.edit().putBoolean("required_re_join", requiredRejoin).apply();
    }

    public boolean getDeviceIsActive() {
        return sharedPreferences.getBoolean("devices_is_active", false);
    }

    public void setDeviceIsActive(boolean isActive) {
        sharedPreferences.edit().putBoolean("devices_is_active", isActive).apply();
    }

    /**
     * Reads from a different file than the other methods, through a local variable that shadows
     * the field, and returns an empty string when no token is stored.
     */
    public String getAuthToken() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getString("userToken", "");
    }


    public boolean getDeviceLimitReached() {
        return sharedPreferences.getBoolean("device_limit_reached", false);
    }

    public void setDeviceLimitReached(boolean isReached) {
        sharedPreferences.edit().putBoolean("device_limit_reached", isReached).apply();
    }
}
