/*
 * Handles the broadcast sent when a user replies from a notification. It injects the database,
 * accepts only the action "intent-action-handle-reply", dismisses the notification for the "uid"
 * extra, reads the typed text from the RemoteInput results under "KEY_TEXT_REPLY", and passes the
 * uid, the chat id, that text and the database to ServiceHelper.handleReply.
 */
package com.renvator.courses.chatmodule.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.utils.NotificationHelper;
import com.renvator.courses.chatmodule.utils.ServiceHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class HandleReplyReceiver extends BroadcastReceiver {

    @Inject
    CoreDb coreDb;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection has to run before anything else, since handleReply passes coreDb on and that
        // field stays null until injection fills it.
        AndroidInjection.inject(this, context);

        if (intent == null) return;

        if (intent.getAction() != null && intent.getAction().equals("intent-action-handle-reply")) {
            handleReply(context, intent);
        }
    }

    private void handleReply(Context context, Intent intent) {

        String uid = intent.getStringExtra("uid");
        String chatId = intent.getStringExtra("extra-chat-id");


        new NotificationHelper(context).dismissNotification(uid, true);

        String messageText = getMessageText(intent);

        ServiceHelper.handleReply( context, uid , chatId,messageText, coreDb);
    }

    /**
     * Get the message text from the intent.
     * Note that you should call {@code RemoteInput#getResultsFromIntent(intent)} to process
     * the RemoteInput.
     */
    private String getMessageText(Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

        if (remoteInput != null) {
            return remoteInput.getCharSequence("KEY_TEXT_REPLY").toString();
        }
        // When the intent carries no RemoteInput results, null is returned and handed on as the
        // message text.
        return null;
    }
}
