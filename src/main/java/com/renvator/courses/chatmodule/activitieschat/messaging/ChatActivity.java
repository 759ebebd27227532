/*
 * Lets the conversation screen hand out an injector that dispatches to objects created under it,
 * such as its fragments, on top of what it inherits from BaseActivity.
 */
package com.renvator.courses.chatmodule.activitieschat.messaging;

import com.renvator.courses.chatmodule.BaseActivity;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * A conversation; injected by the app when it is created.
 */
public class ChatActivity extends BaseActivity implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject
    ChatDao chatDao;
    @Inject
    MessageDao messageDao;

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injected dispatcher, so it must be injected before anything asks this
        // activity for an injector.
        return dispatchingAndroidInjector;
    }
}
