/*
 * Stores and reads QuotedMessage rows in a Room database on behalf of QuotedMessageDao callers.
 * The constructor prepares three reusable statements: an insert-or-replace, an update-or-replace
 * matched on primarykey, and a delete of every row. Each write method runs its statement inside
 * its own transaction. The nested RealmLocation is flattened into the seven loc_q-prefixed columns
 * on write and rebuilt from them on read. getAll returns LiveData that re-runs its SELECT whenever
 * the QuotedMessage table is invalidated.
 */
package com.renvator.courses.chatmodule.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.QuotedMessage;
import com.renvator.courses.chatmodule.model.realms.RealmLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuotedMessageDao_Impl implements QuotedMessageDao {
  // Database that owns the connection and transactions; all three statement holders below are
  // bound to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuotedMessage> __insertionAdapterOfQuotedMessage;

  // Update adapter whose statement matches rows by primarykey, so only the row sharing the
  // entity's key is changed.
  private final EntityDeletionOrUpdateAdapter<QuotedMessage> __updateAdapterOfQuotedMessage;

  // Shared DELETE statement; deleteAll acquires it and then releases it so one compiled statement
  // can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuotedMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuotedMessage = new EntityInsertionAdapter<QuotedMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of a primarykey of 0, leaving the key for the database
        // to assign; OR REPLACE deletes a conflicting row rather than failing the insert.
        return "INSERT OR REPLACE INTO `QuotedMessage` (`primarykey`,`messageId`,`fromId`,`fromPhone`,`toId`,`type`,`content`,`metadata`,`mediaDuration`,`thumb`,`fileSize`,`isBroadcast`,`encryptionType`,`loc_qprimarykey`,`loc_qlat`,`loc_qlng`,`loc_qaddress`,`loc_qname`,`loc_qlatStr`,`loc_qlngStr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuotedMessage value) {
        // Parameter numbers follow the column order in createQuery: 1 is the key, 2 to 13 are
        // message fields, and 14 to 20 are the location columns.
        stmt.bindLong(1, value.getPrimarykey());
        // Each nullable String is checked first, because bindString takes no null; an absent value
        // becomes SQL NULL.
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromId());
        }
        if (value.getFromPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromPhone());
        }
        if (value.getToId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToId());
        }
        stmt.bindLong(6, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMetadata());
        }
        if (value.getMediaDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMediaDuration());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumb());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileSize());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; getAll turns any non-zero value back into true.
        _tmp = value.isBroadcast() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getEncryptionType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEncryptionType());
        }
        // A null location binds NULL into all seven loc_q columns, which getAll reads back as a
        // null location.
        final RealmLocation _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          // Latitude and longitude are primitives, so a present location at 0.0, 0.0 stores zeros,
          // not NULL, and still reads back as a location.
          stmt.bindLong(14, _tmpLocation.getPrimarykey());
          stmt.bindDouble(15, _tmpLocation.getLat());
          stmt.bindDouble(16, _tmpLocation.getLng());
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLocation.getAddress());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpLocation.getName());
          }
          if (_tmpLocation.getLatStr() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpLocation.getLatStr());
          }
          if (_tmpLocation.getLngStr() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpLocation.getLngStr());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Binds parameters 1 to 20 exactly like the insert adapter and then adds parameter 21 for the
    // WHERE clause.
    this.__updateAdapterOfQuotedMessage = new EntityDeletionOrUpdateAdapter<QuotedMessage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with another row's unique constraint,
        // that other row is removed so the update can proceed.
        return "UPDATE OR REPLACE `QuotedMessage` SET `primarykey` = ?,`messageId` = ?,`fromId` = ?,`fromPhone` = ?,`toId` = ?,`type` = ?,`content` = ?,`metadata` = ?,`mediaDuration` = ?,`thumb` = ?,`fileSize` = ?,`isBroadcast` = ?,`encryptionType` = ?,`loc_qprimarykey` = ?,`loc_qlat` = ?,`loc_qlng` = ?,`loc_qaddress` = ?,`loc_qname` = ?,`loc_qlatStr` = ?,`loc_qlngStr` = ? WHERE `primarykey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuotedMessage value) {
        // The SET value for primarykey comes from the same getter as the WHERE value, so an update
        // never moves a row to a new key.
        stmt.bindLong(1, value.getPrimarykey());
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromId());
        }
        if (value.getFromPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromPhone());
        }
        if (value.getToId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToId());
        }
        stmt.bindLong(6, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMetadata());
        }
        if (value.getMediaDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMediaDuration());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumb());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileSize());
        }
        final int _tmp;
        _tmp = value.isBroadcast() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getEncryptionType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEncryptionType());
        }
        final RealmLocation _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindLong(14, _tmpLocation.getPrimarykey());
          stmt.bindDouble(15, _tmpLocation.getLat());
          stmt.bindDouble(16, _tmpLocation.getLng());
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLocation.getAddress());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpLocation.getName());
          }
          if (_tmpLocation.getLatStr() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpLocation.getLatStr());
          }
          if (_tmpLocation.getLngStr() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpLocation.getLngStr());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Parameter 21 feeds WHERE; an entity whose key matches no stored row updates nothing and
        // raises no error.
        stmt.bindLong(21, value.getPrimarykey());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares table names without regard to case, so this upper-case name addresses
        // the QuotedMessage table.
        final String _query = "DELETE FROM QUOTEDMESSAGE";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuotedMessage QuotedMessage) {
    // Room's check that no suspending transaction is in progress, made before this blocking write
    // opens its own transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuotedMessage.insert(QuotedMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<QuotedMessage> QuotedMessageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element discards every
      // row of the batch.
      __insertionAdapterOfQuotedMessage.insert(QuotedMessageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuotedMessage QuotedMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this entity and runs the UPDATE, changing at most the row with its
      // primarykey.
      __updateAdapterOfQuotedMessage.handle(QuotedMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it affects zero rows and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QuotedMessage>> getAll() {
    final String _sql = "SELECT * FROM QuotedMessage";
    // Acquires the SELECT with zero bind arguments; the same query object serves every re-run of
    // the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the QuotedMessage table and runs the callable again after each
    // change to it; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuotedMessage"}, false, new Callable<List<QuotedMessage>>() {
      @Override
      public List<QuotedMessage> call() throws Exception {
        // Runs the query with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        // Column positions are looked up by name once per run, so a missing column throws instead
        // of filling a field from the wrong position.
        final int _cursorIndexOfPrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "primarykey");
        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
        final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
        final int _cursorIndexOfFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhone");
        final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
        final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDuration");
        final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
        final int _cursorIndexOfIsBroadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcast");
        final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
        final int _cursorIndexOfLocPrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_qprimarykey");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_qlat");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_qlng");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_qaddress");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_qname");
        final int _cursorIndexOfLatStr = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_qlatStr");
        final int _cursorIndexOfLngStr = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_qlngStr");
        // The list is sized to the cursor's row count before the rows are read, so adding them
        // never grows it.
        final List<QuotedMessage> _result = new ArrayList<QuotedMessage>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RealmLocation _tmpLocation;
          // A location object is built only when at least one of its seven columns is non-null; a
          // row with all seven NULL, as written for a null location, yields a null location.
          if (! (_cursor.isNull(_cursorIndexOfLocPrimarykey) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatStr) && _cursor.isNull(_cursorIndexOfLngStr))) {
            _tmpLocation = new RealmLocation();
            _tmpLocation.setPrimarykey(_cursor.getInt(_cursorIndexOfLocPrimarykey));
            _tmpLocation.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _tmpLocation.setLng(_cursor.getDouble(_cursorIndexOfLng));
            _tmpLocation.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
            _tmpLocation.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _tmpLocation.setLatStr(_cursor.isNull(_cursorIndexOfLatStr) ? null : _cursor.getString(_cursorIndexOfLatStr));
            _tmpLocation.setLngStr(_cursor.isNull(_cursorIndexOfLngStr) ? null : _cursor.getString(_cursorIndexOfLngStr));
          } else {
            _tmpLocation = null;
          }
          final QuotedMessage _item;
          _item = new QuotedMessage();
          // The key is read as an int and the type as an int, while the text columns keep their
          // null checks so NULL stays null rather than becoming text.
          _item.setPrimarykey(_cursor.getInt(_cursorIndexOfPrimarykey));
          _item.setMessageId(_cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId));
          _item.setFromId(_cursor.isNull(_cursorIndexOfFromId) ? null : _cursor.getString(_cursorIndexOfFromId));
          _item.setFromPhone(_cursor.isNull(_cursorIndexOfFromPhone) ? null : _cursor.getString(_cursorIndexOfFromPhone));
          _item.setToId(_cursor.isNull(_cursorIndexOfToId) ? null : _cursor.getString(_cursorIndexOfToId));
          _item.setType(_cursor.getInt(_cursorIndexOfType));
          _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
          _item.setMetadata(_cursor.isNull(_cursorIndexOfMetadata) ? null : _cursor.getString(_cursorIndexOfMetadata));
          _item.setMediaDuration(_cursor.isNull(_cursorIndexOfMediaDuration) ? null : _cursor.getString(_cursorIndexOfMediaDuration));
          _item.setThumb(_cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb));
          _item.setFileSize(_cursor.isNull(_cursorIndexOfFileSize) ? null : _cursor.getString(_cursorIndexOfFileSize));
          final boolean _tmpIsBroadcast;
          final int _tmp;
          // The stored 1 or 0 becomes a boolean; any non-zero integer reads as true.
          _tmp = _cursor.getInt(_cursorIndexOfIsBroadcast);
          _tmpIsBroadcast = _tmp != 0;
          _item.setBroadcast(_tmpIsBroadcast);
          _item.setEncryptionType(_cursor.isNull(_cursorIndexOfEncryptionType) ? null : _cursor.getString(_cursorIndexOfEncryptionType));
          // The location built earlier for this row, or null, is attached before the item is added
          // to the result.
          _item.setLocation(_tmpLocation);
          _result.add(_item);
        }
        return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, because every
        // invalidation re-run of the LiveData needs it until then.
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converters; every column maps to a String, number or
  // boolean directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
