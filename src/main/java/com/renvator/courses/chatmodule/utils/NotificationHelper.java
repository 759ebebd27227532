package com.renvator.courses.chatmodule.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Chat notifications are posted with the chat's (or user's) id as their tag.
 */
public class NotificationHelper {
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public static boolean isBelowApi24() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    /**
     * Dismisses the notification of this id; with dismissAll the chat summary goes too.
     */
    public void dismissNotification(String id, boolean dismissAll) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification posted with this tag and id 0. One posted under another id
        // stays.
        manager.cancel(id, 0);
        // Cancels the untagged notification with id 0, which the method comment calls the chat
        // summary.
        if (dismissAll)
            manager.cancel(0);
    }
}
