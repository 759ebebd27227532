/*
 * Logs a debug message under the tag "download". String.valueOf turns a null message into the text
 * "null".
 */
package com.renvator.courses.download.utils;

import android.util.Log;

public final class Utils {
    private Utils() {
    }

    public static void pslog(String message) {
        Log.d("download", String.valueOf(message));
    }
}
