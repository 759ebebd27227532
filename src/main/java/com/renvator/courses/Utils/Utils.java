/*
 * Static helpers for the device id, reading the server's date text, formatting dates for display,
 * and the network check.
 */
package com.renvator.courses.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Utils {
    // The server writes device dates and its load time in this form.
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private Utils() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Date convertStringToDate(String date) {
        // A new formatter on each call, so none is shared between threads; Locale.US keeps parsing
        // independent of the device language.
        try {
            return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String getFormatedDateTime(Date date) {
        // Gives day, short month name, year and a 12-hour time with AM or PM.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(date);
    }

    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
