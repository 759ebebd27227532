/*
 * Gives each chat screen that extends it the message DAO, the chat DAO and the database, written
 * into its protected fields by BaseActivity_MembersInjector when injection runs.
 */
package com.renvator.courses.chatmodule;

import androidx.appcompat.app.AppCompatActivity;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;
import com.renvator.courses.chatmodule.di.Injectable;

import javax.inject.Inject;

/**
 * The base of the chat screens, with the local store injected.
 */
public class BaseActivity extends AppCompatActivity implements Injectable {
    @Inject
    protected MessageDao messageDao;
    @Inject
    protected CoreDb coreDb;
    @Inject
    protected ChatDao chatDao;
}
