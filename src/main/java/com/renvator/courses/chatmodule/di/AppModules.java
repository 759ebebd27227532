/*
 * Supplies the app's Room database and each DAO as component-wide singletons. provideCoreDb builds
 * the database from the application instance, and every other method only asks that database for
 * one DAO, so all DAOs share a single database. Because each method is @Singleton, each accessor
 * runs at most once per component.
 */
package com.renvator.courses.chatmodule.di;

import androidx.room.Room;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.CurrentUserInfoDao;
import com.renvator.courses.chatmodule.db.dao.DeletedMessageDao;
import com.renvator.courses.chatmodule.db.dao.GroupDao;
import com.renvator.courses.chatmodule.db.dao.GroupEventDao;
import com.renvator.courses.chatmodule.db.dao.JobIdDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;
import com.renvator.courses.chatmodule.db.dao.PendingGroupJobeDao;
import com.renvator.courses.chatmodule.db.dao.PhoneNumberDao;
import com.renvator.courses.chatmodule.db.dao.QuotedMessageDao;
import com.renvator.courses.chatmodule.db.dao.TempMessageDao;
import com.renvator.courses.chatmodule.db.dao.UnUpdatedStatDao;
import com.renvator.courses.chatmodule.db.dao.UnUpdatedVoiceMessageStatDao;
import com.renvator.courses.chatmodule.db.dao.UserDao;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.download.db.downloaddao.DownloadDataDao;
import com.renvator.courses.download.db.downloaddao.MoviesDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModules {

    @Provides
    @Singleton
    CoreDb provideCoreDb(MyApp app) {
        // allowMainThreadQueries lets queries run on the UI thread instead of throwing.
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, losing all rows,
        // when no migration path exists for the stored schema version. Renaming the file starts
        // from an empty database.
        return Room.databaseBuilder(app, CoreDb.class, "chatdb32.db").allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    @Provides
    @Singleton
    ChatDao provideChatDao(CoreDb db) {
        // The same ChatDao instance is also returned by AppComponent.provideChatDao.
        return db.chatDao();
    }

    @Provides
    @Singleton
    MoviesDao provideFavMoviesDao(CoreDb database){
        // MoviesDao comes from the favoriteDao accessor, so this data lives in the same database
        // file as the chat tables.
        return database.favoriteDao();

    }

    @Provides
    @Singleton
    DownloadDataDao provideDownloadDataDao(CoreDb database){
        // Download records also share the chat database, so a destructive migration clears them
        // too.
        return database.downloadDataDao();

    }



    @Provides
    @Singleton
    CurrentUserInfoDao provideCurrentUserInfoDao(CoreDb db) {
        return db.currentUserInfoDao();
    }

    @Provides
    @Singleton
    DeletedMessageDao provideDeletedMessageDao(CoreDb db) {
        return db.deletedMessageDao();
    }

    @Provides
    @Singleton
    GroupDao provideGroupDao(CoreDb db) {
        return db.groupDao();
    }

    @Provides
    @Singleton
    GroupEventDao provideGroupEventDao(CoreDb db) {
        return db.groupEventDao();
    }

    @Provides
    @Singleton
    JobIdDao provideJobIDDao(CoreDb db) {
        // The method name's spelling differs from the accessor's, but only the return type
        // identifies the binding.
        return db.jobIdDao();
    }

    @Provides
    @Singleton
    MessageDao provideMessageDao(CoreDb db) {
        return db.messageDao();
    }

    @Provides
    @Singleton
    PendingGroupJobeDao providePendingGroupJobDao(CoreDb db) {
        // The type name PendingGroupJobeDao must match the DAO's declaration exactly.
        return db.pendingGroupJobeDao();
    }

    @Provides
    @Singleton
    PhoneNumberDao providePhoneNumberDao(CoreDb db) {
        return db.phoneNumberDao();
    }

    @Provides
    @Singleton
    QuotedMessageDao provideQuotedMessageDao(CoreDb db) {
        return db.quotedMessageDao();
    }

    @Provides
    @Singleton
    TempMessageDao provideTempMessageDao(CoreDb db) {
        return db.tempMessageDao();
    }

    @Provides
    @Singleton
    UnUpdatedStatDao provideUnUpdatedStatDao(CoreDb db) {
        return db.unUpdatedStatDao();
    }

    @Provides
    @Singleton
    UnUpdatedVoiceMessageStatDao provideUnUpdatedVoiceMessageStatDao(CoreDb db) {
        return db.unUpdatedVoiceMessageStatDao();
    }

    @Provides
    @Singleton
    UserDao provideUserDao(CoreDb db) {
        // Like every DAO method here, it depends only on CoreDb, so it forces the database to be
        // created first.
        return db.userDao();
    }
}
