/*
 * Declares the Room database that the rest of the module opens and queries, with Room supplying
 * the concrete class. Each abstract method hands out one DAO bound to this database. Chat-side
 * DAOs for messages, chats, groups, users and pending jobs sit beside the download package's
 * DownloadDataDao and MoviesDao, so one database instance serves both the chat and download code.
 * Callers get DAOs from an instance rather than constructing them.
 */
package com.renvator.courses.chatmodule.db;

import androidx.room.RoomDatabase;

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
import com.renvator.courses.download.db.downloaddao.DownloadDataDao;
import com.renvator.courses.download.db.downloaddao.MoviesDao;

public abstract class CoreDb extends RoomDatabase {
    public abstract ChatDao chatDao();
    public abstract CurrentUserInfoDao currentUserInfoDao();
    public abstract DeletedMessageDao deletedMessageDao();
    public abstract DownloadDataDao downloadDataDao();
    /**
     * Returns the MoviesDao from the download package. Callers reach it under the name
     * favoriteDao, not a name matching its type.
     */
    public abstract MoviesDao favoriteDao();
    public abstract GroupDao groupDao();
    public abstract GroupEventDao groupEventDao();
    public abstract JobIdDao jobIdDao();
    public abstract MessageDao messageDao();
    public abstract PendingGroupJobeDao pendingGroupJobeDao();
    public abstract PhoneNumberDao phoneNumberDao();
    public abstract QuotedMessageDao quotedMessageDao();
    public abstract TempMessageDao tempMessageDao();
    public abstract UnUpdatedStatDao unUpdatedStatDao();
    public abstract UnUpdatedVoiceMessageStatDao unUpdatedVoiceMessageStatDao();
    public abstract UserDao userDao();

}
