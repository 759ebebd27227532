package com.renvator.courses.chatmodule.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;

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
        AndroidInjection.inject(this);
    }
}
