/*
 * Sends a reply typed into a chat notification. handleReply first stores the reply locally as a
 * pending message from the signed-in user to uid. It then makes sure a user row and a chat exist,
 * and writes the message under its chat and id in the realtime database. Only the success callback
 * marks the message sent, so a failed write leaves it pending.
 */
package com.renvator.courses.chatmodule.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.model.constants.MessageType;
import com.renvator.courses.chatmodule.model.realms.Message;
import com.renvator.courses.chatmodule.model.realms.User;
import com.renvator.courses.chatmodule.utils.network.FireManager;

import java.util.Map;
import java.util.UUID;

public final class ServiceHelper {
    // Message states: pending until the database took the message, then sent.
    private static final int STAT_PENDING = 0;
    private static final int STAT_SENT = 1;

    private ServiceHelper() {
    }

    /**
     * Sends a reply typed in a notification: it is stored as a sent text message of the chat and
     * written to the chat's messages in the realtime database.
     */
    @SuppressWarnings("unchecked")
    public static void handleReply(Context context, String uid, String chatId, String messageText, CoreDb coreDb) {
        // Null, empty or whitespace-only text, e.g. "  ", posts nothing.
        if (messageText == null || messageText.trim().isEmpty())
            return;
        Message message = new Message();
        message.setMessageId(UUID.randomUUID().toString());
        message.setChatId(chatId);
        // Throws when no user is signed in, before anything is stored.
        message.setFromId(FireManager.getUid());
        message.setToId(uid);
        message.setType(MessageType.SENT_TEXT);
        message.setContent(messageText);
        message.setTimestamp(String.valueOf(System.currentTimeMillis()));
        message.setMessageStat(STAT_PENDING);
        coreDb.messageDao().insert(message);

        User user = coreDb.userDao().getAUserByID(uid);
        // An unknown recipient is saved as a user with only its uid.
        if (user == null) {
            user = new User();
            user.setUid(uid);
        }
        RoomHelper.getInstance().saveChatIfNotExistsMainThread(message, user, coreDb.chatDao(), coreDb);

        Gson gson = new Gson();
        // Round-trips the message through JSON into a map; Gson reads numbers back as doubles, so
        // stat 0 is sent as 0.0.
        Map<String, Object> value = gson.fromJson(gson.toJson(message), Map.class);
        FireConstants.messages.child(chatId).child(message.getMessageId()).setValue(value)
                .addOnSuccessListener(ignored -> RoomHelper.getInstance().updateMessageStatLocally(message.getMessageId(), STAT_SENT));
    }
}
