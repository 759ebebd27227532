/*
 * Builds and manages the SQLite database behind CoreDb. It creates fourteen tables at schema
 * version 1, drops or empties them by the one TABLES list, and hands out one DAO object per kind.
 * On every open, the delegate stores the database and starts the invalidation tracker, which
 * watches the same TABLES names, so observers of those tables can be told of writes. Each DAO
 * getter makes its object on first call under this instance's lock and returns that same object
 * afterwards; the chat DAOs and the download DAOs share this one database.
 */
package com.renvator.courses.chatmodule.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renvator.courses.chatmodule.db.dao.*;
import com.renvator.courses.download.db.downloaddao.DownloadDataDao;
import com.renvator.courses.download.db.downloaddao.DownloadDataDao_Impl;
import com.renvator.courses.download.db.downloaddao.MoviesDao;
import com.renvator.courses.download.db.downloaddao.MoviesDao_Impl;

/**
 * The database Room opens for CoreDb (found by this name): its tables, version 1, and one
 * implementation of each DAO, made on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDb_Impl extends CoreDb {
  // Every table createAllTables makes; drop, clear and the invalidation tracker all read this
  // list, so a table created but left out here would outlive drops and clears and go unwatched.
  private static final String[] TABLES = {"GroupEvent", "UnUpdatedStat", "JobId", "UnUpdatedVoiceMessageStat", "CurrentUserInfo", "DeletedMessage", "Chat", "Message", "Download", "User", "PendingGroupJob", "TempMessage", "PhoneNumber", "QuotedMessage"};
  // Volatile so a DAO written under the lock is seen whole by threads that read it without the
  // lock; each of these sixteen fields starts null and is set at most once.
  private volatile ChatDao _chatDao;
  private volatile CurrentUserInfoDao _currentUserInfoDao;
  private volatile DeletedMessageDao _deletedMessageDao;
  private volatile DownloadDataDao _downloadDataDao;
  // Holds the MoviesDao that favoriteDao returns.
  private volatile MoviesDao _favoriteDao;
  private volatile GroupDao _groupDao;
  private volatile GroupEventDao _groupEventDao;
  private volatile JobIdDao _jobIdDao;
  private volatile MessageDao _messageDao;
  private volatile PendingGroupJobeDao _pendingGroupJobeDao;
  private volatile PhoneNumberDao _phoneNumberDao;
  private volatile QuotedMessageDao _quotedMessageDao;
  private volatile TempMessageDao _tempMessageDao;
  private volatile UnUpdatedStatDao _unUpdatedStatDao;
  private volatile UnUpdatedVoiceMessageStatDao _unUpdatedVoiceMessageStatDao;
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version; the delegate's methods create, drop and open the tables
    // for that version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite give each insert a new id and never reuse the id of a deleted
        // row; PhoneNumber and QuotedMessage key their rows the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contextStart` TEXT, `eventType` INTEGER NOT NULL, `contextEnd` TEXT, `timestamp` TEXT, `eventId` TEXT)");
        // A text primary key makes the id itself the row key, so a second row with the same
        // messageId conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnUpdatedStat` (`messageId` TEXT NOT NULL, `uid` TEXT, `statToBeUpdated` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobId` (`jobId` INTEGER NOT NULL, `id` TEXT, `isVoiceMessage` INTEGER NOT NULL, PRIMARY KEY(`jobId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnUpdatedVoiceMessageStat` (`uid` TEXT, `messageId` TEXT NOT NULL, `isListened` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentUserInfo` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeletedMessage` (`messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
        // INTEGER NOT NULL columns such as unReadCount and isMuted reject null, so every insert
        // must give them a number, with flags stored as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chat` (`chatId` TEXT NOT NULL, `user` TEXT, `notificationId` INTEGER NOT NULL, `lastMessageTimestamp` TEXT, `lastMessage` TEXT, `unreadMessages` TEXT, `unReadCount` INTEGER NOT NULL, `firstUnreadMessageId` TEXT, `isMuted` INTEGER NOT NULL, PRIMARY KEY(`chatId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`messageId` TEXT NOT NULL, `fromId` TEXT, `fromPhone` TEXT, `toId` TEXT, `type` INTEGER NOT NULL, `content` TEXT, `timestamp` TEXT, `chatId` TEXT, `messageStat` INTEGER NOT NULL, `localPath` TEXT, `downloadUploadStat` INTEGER NOT NULL, `metadata` TEXT, `voiceMessageSeen` INTEGER NOT NULL, `mediaDuration` TEXT, `thumb` TEXT, `isForwarded` INTEGER NOT NULL, `videoThumb` TEXT, `fileSize` TEXT, `isGroup` INTEGER NOT NULL, `isBroadcast` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `encryptionType` TEXT, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`id` INTEGER NOT NULL, `title` TEXT, `url` TEXT, `localPath` TEXT, `size` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike Chat, most INTEGER columns here allow null; the grp_ columns keep group details
        // on the same row as the rest of the user's columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` TEXT NOT NULL, `photo` TEXT, `status` TEXT, `phone` TEXT, `userLocalPhoto` TEXT, `userName` TEXT, `isBlocked` INTEGER, `appVer` TEXT, `thumbImg` TEXT, `isGroupBool` INTEGER, `isBroadcastBool` INTEGER, `isStoredInContacts` INTEGER, `lastTimeFetchedImage` INTEGER, `grp_groupId` TEXT, `grp_isActive` INTEGER, `grp_createdByNumber` TEXT, `grp_timestamp` INTEGER, `grp_member_count` INTEGER, `grp_onlyAdminsCanPost` INTEGER, `grp_currentGroupLink` TEXT, PRIMARY KEY(`uid`))");
        // The event_ columns repeat GroupEvent's columns inline, so a pending job carries its own
        // copy of the event instead of a link to a GroupEvent row; keying by groupId allows one
        // pending job per group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingGroupJob` (`groupId` TEXT NOT NULL, `type` INTEGER, `event_id` INTEGER, `event_contextStart` TEXT, `event_eventType` INTEGER, `event_contextEnd` TEXT, `event_timestamp` TEXT, `event_eventId` TEXT, PRIMARY KEY(`groupId`))");
        // Repeats Message's columns and flattens a location (temp_loc_relm prefix) and a quoted
        // message (qquted_msg prefix, with its own loc_q location) into the same row; every column
        // except messageId allows null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempMessage` (`messageId` TEXT NOT NULL, `fromId` TEXT, `fromPhone` TEXT, `toId` TEXT, `type` INTEGER, `content` TEXT, `timestamp` TEXT, `chatId` TEXT, `messageStat` INTEGER, `localPath` TEXT, `downloadUploadStat` INTEGER, `metadata` TEXT, `voiceMessageSeen` INTEGER, `mediaDuration` TEXT, `thumb` TEXT, `isForwarded` INTEGER, `videoThumb` TEXT, `fileSize` TEXT, `isGroup` INTEGER, `isBroadcast` INTEGER, `isSeen` INTEGER, `encryptionType` TEXT, `temp_loc_relmprimarykey` INTEGER, `temp_loc_relmlat` REAL, `temp_loc_relmlng` REAL, `temp_loc_relmaddress` TEXT, `temp_loc_relmname` TEXT, `temp_loc_relmlatStr` TEXT, `temp_loc_relmlngStr` TEXT, `qquted_msgprimarykey` INTEGER, `qquted_msgmessageId` TEXT, `qquted_msgfromId` TEXT, `qquted_msgfromPhone` TEXT, `qquted_msgtoId` TEXT, `qquted_msgtype` INTEGER, `qquted_msgcontent` TEXT, `qquted_msgmetadata` TEXT, `qquted_msgmediaDuration` TEXT, `qquted_msgthumb` TEXT, `qquted_msgfileSize` TEXT, `qquted_msgisBroadcast` INTEGER, `qquted_msgencryptionType` TEXT, `qquted_msgloc_qprimarykey` INTEGER, `qquted_msgloc_qlat` REAL, `qquted_msgloc_qlng` REAL, `qquted_msgloc_qaddress` TEXT, `qquted_msgloc_qname` TEXT, `qquted_msgloc_qlatStr` TEXT, `qquted_msgloc_qlngStr` TEXT, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneNumber` (`primarykey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT)");
        // Uses the same column set as TempMessage's qquted_msg group, but as standalone rows with
        // their own generated key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuotedMessage` (`primarykey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `fromId` TEXT, `fromPhone` TEXT, `toId` TEXT, `type` INTEGER, `content` TEXT, `metadata` TEXT, `mediaDuration` TEXT, `thumb` TEXT, `fileSize` TEXT, `isBroadcast` INTEGER, `encryptionType` TEXT, `loc_qprimarykey` INTEGER, `loc_qlat` REAL, `loc_qlng` REAL, `loc_qaddress` TEXT, `loc_qname` TEXT, `loc_qlatStr` TEXT, `loc_qlngStr` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop run even on a database where some of these tables were never
        // made.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      // Nothing extra happens after the tables are first created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Runs on every open, not only the first: it stores the open database on the base class
        // and starts change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0dedb32c0dedb32c0dedb32c0dedb32", "c0dedb32c0dedb32c0dedb32c0dedb32");
    // The file name comes from configuration.name, and the factory carried in the configuration
    // builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Returns the helper without opening the file; the callback above runs once the database is
    // first requested from it.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watches the same names that drop and clear use.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries, since the deletes
    // and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure partway rolls every table back to how it
      // was.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete: the checkpoint copies the write-ahead log
      // into the main file, then VACUUM shrinks the file, but only when no outer transaction is
      // still open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    // Double-checked creation: once the DAO exists, the unlocked read returns at once; the second
    // null check under the lock stops two threads that both saw null from making two objects.
    // Every DAO getter below follows the same steps.
    if (_chatDao != null) {
      return _chatDao;
    }
    synchronized (this) {
      if (_chatDao == null) {
        _chatDao = new ChatDao_Impl(this);
      }
      return _chatDao;
    }
  }

  @Override
  public CurrentUserInfoDao currentUserInfoDao() {
    if (_currentUserInfoDao != null) {
      return _currentUserInfoDao;
    }
    synchronized (this) {
      if (_currentUserInfoDao == null) {
        _currentUserInfoDao = new CurrentUserInfoDao_Impl(this);
      }
      return _currentUserInfoDao;
    }
  }

  @Override
  public DeletedMessageDao deletedMessageDao() {
    if (_deletedMessageDao != null) {
      return _deletedMessageDao;
    }
    synchronized (this) {
      if (_deletedMessageDao == null) {
        _deletedMessageDao = new DeletedMessageDao_Impl(this);
      }
      return _deletedMessageDao;
    }
  }

  @Override
  public DownloadDataDao downloadDataDao() {
    if (_downloadDataDao != null) {
      return _downloadDataDao;
    }
    synchronized (this) {
      if (_downloadDataDao == null) {
        // The download DAOs come from another package but are built on this same database, so
        // their tables share its file, transactions and invalidation tracker.
        _downloadDataDao = new DownloadDataDao_Impl(this);
      }
      return _downloadDataDao;
    }
  }

  @Override
  public MoviesDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    }
    synchronized (this) {
      if (_favoriteDao == null) {
        _favoriteDao = new MoviesDao_Impl(this);
      }
      return _favoriteDao;
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    }
    synchronized (this) {
      if (_groupDao == null) {
        _groupDao = new GroupDao_Impl(this);
      }
      return _groupDao;
    }
  }

  @Override
  public GroupEventDao groupEventDao() {
    if (_groupEventDao != null) {
      return _groupEventDao;
    }
    synchronized (this) {
      if (_groupEventDao == null) {
        _groupEventDao = new GroupEventDao_Impl(this);
      }
      return _groupEventDao;
    }
  }

  @Override
  public JobIdDao jobIdDao() {
    if (_jobIdDao != null) {
      return _jobIdDao;
    }
    synchronized (this) {
      if (_jobIdDao == null) {
        _jobIdDao = new JobIdDao_Impl(this);
      }
      return _jobIdDao;
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    }
    synchronized (this) {
      if (_messageDao == null) {
        _messageDao = new MessageDao_Impl(this);
      }
      return _messageDao;
    }
  }

  @Override
  public PendingGroupJobeDao pendingGroupJobeDao() {
    if (_pendingGroupJobeDao != null) {
      return _pendingGroupJobeDao;
    }
    synchronized (this) {
      if (_pendingGroupJobeDao == null) {
        _pendingGroupJobeDao = new PendingGroupJobeDao_Impl(this);
      }
      return _pendingGroupJobeDao;
    }
  }

  @Override
  public PhoneNumberDao phoneNumberDao() {
    if (_phoneNumberDao != null) {
      return _phoneNumberDao;
    }
    synchronized (this) {
      if (_phoneNumberDao == null) {
        _phoneNumberDao = new PhoneNumberDao_Impl(this);
      }
      return _phoneNumberDao;
    }
  }

  @Override
  public QuotedMessageDao quotedMessageDao() {
    if (_quotedMessageDao != null) {
      return _quotedMessageDao;
    }
    synchronized (this) {
      if (_quotedMessageDao == null) {
        _quotedMessageDao = new QuotedMessageDao_Impl(this);
      }
      return _quotedMessageDao;
    }
  }

  @Override
  public TempMessageDao tempMessageDao() {
    if (_tempMessageDao != null) {
      return _tempMessageDao;
    }
    synchronized (this) {
      if (_tempMessageDao == null) {
        _tempMessageDao = new TempMessageDao_Impl(this);
      }
      return _tempMessageDao;
    }
  }

  @Override
  public UnUpdatedStatDao unUpdatedStatDao() {
    if (_unUpdatedStatDao != null) {
      return _unUpdatedStatDao;
    }
    synchronized (this) {
      if (_unUpdatedStatDao == null) {
        _unUpdatedStatDao = new UnUpdatedStatDao_Impl(this);
      }
      return _unUpdatedStatDao;
    }
  }

  @Override
  public UnUpdatedVoiceMessageStatDao unUpdatedVoiceMessageStatDao() {
    if (_unUpdatedVoiceMessageStatDao != null) {
      return _unUpdatedVoiceMessageStatDao;
    }
    synchronized (this) {
      if (_unUpdatedVoiceMessageStatDao == null) {
        _unUpdatedVoiceMessageStatDao = new UnUpdatedVoiceMessageStatDao_Impl(this);
      }
      return _unUpdatedVoiceMessageStatDao;
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    }
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }
}
