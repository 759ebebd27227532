/*
 * Static helpers for the app: the session preferences name, debug logging under the LMS tag, and
 * plain-text clipboard copy.
 */
package com.renvator.courses.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

public final class Helpers {
    // The preferences file that holds the signed-in session.
    public static final String SHARED_PREF = "lms_session";

    private Helpers() {
    }

    public static void lmsLog(String message) {
        // A null message is logged as the text null.
        Log.d("LMS", String.valueOf(message));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held, under the label code.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", text));
    }
}
