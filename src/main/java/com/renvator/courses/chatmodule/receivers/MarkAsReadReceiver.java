package com.renvator.courses.chatmodule.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvator.courses.chatmodule.db.dao.MessageDao;
import com.renvator.courses.chatmodule.model.realms.Message;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.chatmodule.utils.NotificationHelper;
import com.renvator.courses.chatmodule.utils.RoomHelper;
import com.renvator.courses.chatmodule.utils.network.FireManager;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Handles the mark-as-read action of a chat notification: the chat's incoming messages become read
 * and its unread list is emptied.
 */
public class MarkAsReadReceiver extends BroadcastReceiver {
    public static final String ACTION_MARK_AS_READ = "intent-action-mark-as-read";
    // Read is the last of the message states (pending, sent, received, read).
    private static final int READ_STAT = 3;

    @Inject
    MessageDao messageDao;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection has to come first, since messageDao is null until then.
        AndroidInjection.inject(this, context);
        // Intents for other actions are ignored.
        if (intent == null || !ACTION_MARK_AS_READ.equals(intent.getAction()))
            return;
        // A missing extra gives null, which is passed on unchanged.
        String chatId = intent.getStringExtra("extra-chat-id");
        new NotificationHelper(context).dismissNotification(chatId, true);
        // Each message returned is set to read and updated one row at a time.
        for (Message message : messageDao.getUnReadIncomingMessages(chatId, FireManager.getUid(), READ_STAT)) {
            message.setMessageStat(READ_STAT);
            messageDao.update(message);
        }
        // The unread list is cleared only after the message states have been written.
        RoomHelper.getInstance().deleteUnReadMessages(chatId, ((MyApp) MyApp.context()).getCoreDb());
    }
}
