/*
 * Reports whether the device runs API level 29 (VERSION_CODES.Q) or later.
 */
package com.renvator.courses.chatmodule.utils;

import android.os.Build;

public final class BuildVerUtil {
    private BuildVerUtil() {
    }

    public static boolean isApi29OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
