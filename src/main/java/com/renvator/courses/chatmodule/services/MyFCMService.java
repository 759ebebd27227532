package com.renvator.courses.chatmodule.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;
import com.renvator.courses.chatmodule.model.realms.Message;
import com.renvator.courses.chatmodule.utils.RoomHelper;

import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Receives the app's push messages, with the local store injected when the service starts.
 */
public class MyFCMService extends FirebaseMessagingService {
    @Inject
    MessageDao messageDao;
    @Inject
    ChatDao chatDao;
    @Inject
    CoreDb coreDb;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs once, right after super.onCreate and before any message is handled. Until
        // then the injected fields are null.
        AndroidInjection.inject(this);
    }

    /**
     * A push carries one chat message: its data keys are named after the Message fields, and
     * fromPhone is the sender's phone. The message is stored, its chat made when it is new, and it
     * is counted as unread.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Message message = new Message();
        message.setMessageId(data.get("messageId"));
        message.setChatId(data.get("chatId"));
        message.setFromId(data.get("fromId"));
        message.setFromPhone(data.get("fromPhone"));
        // A missing or non-numeric "type" throws NumberFormatException here, before anything is
        // stored.
        message.setType(Integer.parseInt(data.get("type")));
        message.setContent(data.get("content"));
        // Kept as the text it was sent as. If it is not a number, Message sorts it as time 0.
        message.setTimestamp(data.get("timestamp"));
        // The message row is written first, then its chat is made if needed, and last it is
        // counted as unread.
        messageDao.insert(message);
        RoomHelper roomHelper = RoomHelper.getInstance();
        roomHelper.saveMessageFromFCM(this, message, message.getFromPhone(), chatDao, coreDb);
        roomHelper.saveUnreadMessage(message.getMessageId(), message.getChatId(), coreDb);
    }
}
