/*
 * Checks Android runtime permissions for the chat module: builds the list to request for the
 * running API level, tells whether a permission-request result granted everything, and reports
 * whether camera, microphone, the fixed list or fine location are already granted. Each check
 * method returns true when the context is null, so it reports a missing grant only when given a
 * context.
 */
package com.renvator.courses.chatmodule.utils;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.RECORD_AUDIO;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionsUtil {
    /**
     * Shares its name with permissions() below; hasPermissions walks this fixed array, which
     * always includes POST_NOTIFICATIONS, not the API-dependent one.
     */
    public static final String[] permissions = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS
    };
    public static final String[] videoCallPermissions = {Manifest.permission.CAMERA, RECORD_AUDIO};

    /**
     * API 29 to 32 gets only camera and audio, API 33 and above also the notification permission,
     * and older devices the two storage permissions with camera and audio.
     */
    public static String[] permissions(){
        String arr[];
        if (BuildVerUtil.isApi29OrAbove() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            arr = new String[]{Manifest.permission.CAMERA, RECORD_AUDIO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arr = new String[]{Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA,
                    RECORD_AUDIO};
        } else {
            arr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    RECORD_AUDIO};
        }
        return arr;
    }

    /**
     * An empty grantResults returns true because the loop never runs; {PERMISSION_GRANTED,
     * PERMISSION_DENIED}, that is {0, -1}, returns false at the second entry.
     */
    public static boolean permissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasVideoCallPermissions(Context context) {
        if ((context != null) && (permissions != null)) {
            // Returns at the first of CAMERA or RECORD_AUDIO that is not granted.
            for (String p : videoCallPermissions) {
                if (ActivityCompat
                        .checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {

                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Checks only RECORD_AUDIO, unlike the video check, which also needs CAMERA.
     */
    public static boolean hasVoiceCallPermissions(Context context) {
        return (context == null)
                || permissions == null || ActivityCompat.checkSelfPermission(context,
                RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context) {
        if ((context != null) && (permissions != null)) {
            // Any single denied entry makes the whole result false.
            for (String p : permissions) {
                if (ActivityCompat
                        .checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {

                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Checks ACCESS_FINE_LOCATION alone, which is in neither array above.
     */
    public static boolean hasLocationPermissions(Context context) {
        return (context == null) || permissions == null || ActivityCompat.checkSelfPermission(
                context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }
}
