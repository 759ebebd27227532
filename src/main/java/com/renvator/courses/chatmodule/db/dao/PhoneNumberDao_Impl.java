/*
 * Implements PhoneNumberDao over Room by mapping each PhoneNumber to its primarykey and number
 * columns. Writes run synchronously on the caller's thread inside a transaction that commits only
 * when the statement returns normally. They use insert and update adapters and a reusable delete
 * statement, all built once in the constructor. getAll instead returns LiveData whose query Room
 * reruns after each change to the PhoneNumber table, sharing one query object across those runs.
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

import com.renvator.courses.chatmodule.model.realms.PhoneNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneNumberDao_Impl implements PhoneNumberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhoneNumber> __insertionAdapterOfPhoneNumber;

  private final EntityDeletionOrUpdateAdapter<PhoneNumber> __updateAdapterOfPhoneNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PhoneNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneNumber = new EntityInsertionAdapter<PhoneNumber>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound primary key of 0 into NULL, so an object whose key is still 0 is
        // inserted without an explicit key. For an integer primary key, SQLite then assigns the
        // next rowid, instead of every such object replacing the same row 0.
        return "INSERT OR REPLACE INTO `PhoneNumber` (`primarykey`,`number`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneNumber value) {
        stmt.bindLong(1, value.getPrimarykey());
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
      }
    };
    this.__updateAdapterOfPhoneNumber = new EntityDeletionOrUpdateAdapter<PhoneNumber>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice, as the new value at index 1 and as the WHERE value at index 3,
        // so an update always targets the row with the object's current key. A key of 0 is not
        // turned into NULL here.
        return "UPDATE OR REPLACE `PhoneNumber` SET `primarykey` = ?,`number` = ? WHERE `primarykey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneNumber value) {
        stmt.bindLong(1, value.getPrimarykey());
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        stmt.bindLong(3, value.getPrimarykey());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PhoneNumber";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PhoneNumber phoneNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneNumber.insert(phoneNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is written in one transaction, so a failure on any element rolls back the ones before
  // it.
  @Override
  public void insertAll(final List<PhoneNumber> phoneNumbersList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneNumber.insert(phoneNumbersList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PhoneNumber phoneNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhoneNumber.handle(phoneNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement goes back for reuse in the finally, after endTransaction, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PhoneNumber>> getAll() {
    final String _sql = "SELECT * FROM PhoneNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables array tells the invalidation tracker which writes trigger a rerun of call(). The
    // false argument means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PhoneNumber"}, false, new Callable<List<PhoneNumber>>() {
      @Override
      public List<PhoneNumber> call() throws Exception {
        // Each rerun reuses the same _statement, which has no arguments to rebind, and builds a
        // new list. An empty table emits an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "primarykey");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final List<PhoneNumber> _result = new ArrayList<PhoneNumber>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneNumber _item;
            _item = new PhoneNumber();
            _item.setPrimarykey(_cursor.getInt(_cursorIndexOfPrimarykey));
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _item.setNumber(null);
            } else {
              _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is finalized, because every rerun of
      // call() needs it for as long as the LiveData lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed for these two columns, since both are bound as a plain number or
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
