/*
 * Logs debug lines under tag "chat"; a null message logs as "null".
 */
package com.renvator.courses.chatmodule.utils;

import android.util.Log;

public final class Util {
    private Util() {
    }

    public static void log(String message) {
        Log.d("chat", String.valueOf(message));
    }
}
