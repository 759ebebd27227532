/*
 * Persists PendingGroupJob rows in the PendingGroupJob table through Room, flattening each job's
 * optional GroupEvent into six event_ prefixed columns beside groupId and type. The constructor
 * builds the insert and update adapters and two reusable delete statements once. Every write
 * method wraps its adapter or statement in a transaction that commits only if the statement
 * returns without throwing. The two read methods rebuild jobs from a cursor by the reverse
 * mapping, turning a row whose six event columns are all NULL back into a job with no event. Every
 * read and write runs synchronously on the calling thread.
 */
package com.renvator.courses.chatmodule.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.GroupEvent;
import com.renvator.courses.chatmodule.model.realms.PendingGroupJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingGroupJobeDao_Impl implements PendingGroupJobeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingGroupJob> __insertionAdapterOfPendingGroupJob;

  private final EntityDeletionOrUpdateAdapter<PendingGroupJob> __updateAdapterOfPendingGroupJob;

  // Compiled once and handed out by acquire(); each use must release() it so the next
  // deletePendingGroupJob call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePendingGroupJob;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PendingGroupJobeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes the bind indexes 1 to 8 used in bind(), so adding or
    // reordering a column means changing both together. OR REPLACE means a job that clashes with
    // an existing row on a primary or unique key replaces that row instead of failing.
    this.__insertionAdapterOfPendingGroupJob = new EntityInsertionAdapter<PendingGroupJob>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PendingGroupJob` (`groupId`,`type`,`event_id`,`event_contextStart`,`event_eventType`,`event_contextEnd`,`event_timestamp`,`event_eventId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingGroupJob value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        stmt.bindLong(2, value.getType());
        // A null event is written as NULL in all six event columns, which is the same all-NULL
        // pattern the readers use to restore a null event. Because id and eventType are bound as
        // numbers whenever an event exists, a stored event always has non-NULL event_id and
        // event_eventType and is never read back as null.
        final GroupEvent _tmpGroupEvent = value.getGroupEvent();
        if (_tmpGroupEvent != null) {
          stmt.bindLong(3, _tmpGroupEvent.getId());
          if (_tmpGroupEvent.getContextStart() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpGroupEvent.getContextStart());
          }
          stmt.bindLong(5, _tmpGroupEvent.getEventType());
          if (_tmpGroupEvent.getContextEnd() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpGroupEvent.getContextEnd());
          }
          if (_tmpGroupEvent.getTimestamp() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpGroupEvent.getTimestamp());
          }
          if (_tmpGroupEvent.getEventId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpGroupEvent.getEventId());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    // Uses the same bindings as the insert for indexes 1 to 8, plus the job's groupId at index 9
    // for the WHERE clause. The update therefore finds its row by groupId and can rewrite every
    // other column. OR REPLACE means that if the new values clash with another row's key, that
    // other row is deleted.
    this.__updateAdapterOfPendingGroupJob = new EntityDeletionOrUpdateAdapter<PendingGroupJob>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `PendingGroupJob` SET `groupId` = ?,`type` = ?,`event_id` = ?,`event_contextStart` = ?,`event_eventType` = ?,`event_contextEnd` = ?,`event_timestamp` = ?,`event_eventId` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingGroupJob value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        stmt.bindLong(2, value.getType());
        final GroupEvent _tmpGroupEvent = value.getGroupEvent();
        if (_tmpGroupEvent != null) {
          stmt.bindLong(3, _tmpGroupEvent.getId());
          if (_tmpGroupEvent.getContextStart() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpGroupEvent.getContextStart());
          }
          stmt.bindLong(5, _tmpGroupEvent.getEventType());
          if (_tmpGroupEvent.getContextEnd() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpGroupEvent.getContextEnd());
          }
          if (_tmpGroupEvent.getTimestamp() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpGroupEvent.getTimestamp());
          }
          if (_tmpGroupEvent.getEventId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpGroupEvent.getEventId());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // The WHERE value is the same groupId bound at index 1. A null groupId binds NULL, and
        // groupId = NULL matches no row, so in that case the update changes nothing.
        if (value.getGroupId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupId());
        }
      }
    };
    // Matches rows by groupId only and leaves the event columns out of the condition.
    this.__preparedStmtOfDeletePendingGroupJob = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PendingGroupJOb WHERE groupId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PendingGroupJob";
        return _query;
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
  // rolls the insert back.
  @Override
  public void insert(final PendingGroupJob pendingGroupJob) {
    // Room throws here if this blocking call is made from inside one of its suspending coroutine
    // transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingGroupJob.insert(pendingGroupJob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in a single transaction, so a failure on any element rolls back the
  // elements already written. An empty list commits a transaction that changes nothing.
  @Override
  public void insertAll(final List<PendingGroupJob> pendingGroupJobList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingGroupJob.insert(pendingGroupJobList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle() runs the UPDATE for this one job. A job whose groupId matches no row is left
  // unwritten rather than inserted.
  @Override
  public void update(final PendingGroupJob pendingGroupJob) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPendingGroupJob.handle(pendingGroupJob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePendingGroupJob(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendingGroupJob.acquire();
    // A null id binds NULL, which groupId=? never matches, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePendingGroupJob.release(_stmt);
    }
  }

  // Empties the table in one statement and commits only when executeUpdateDelete returns normally.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Reads the whole table into a list sized from the cursor's row count. An empty table gives an
  // empty list, never null.
  @Override
  public List<PendingGroupJob> getAll() {
    final String _sql = "SELECT * FROM PendingGroupJob";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop, so a missing column throws at once
      // instead of failing partway through the rows.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfContextStart = CursorUtil.getColumnIndexOrThrow(_cursor, "event_contextStart");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_eventType");
      final int _cursorIndexOfContextEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "event_contextEnd");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_eventId");
      final List<PendingGroupJob> _result = new ArrayList<PendingGroupJob>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingGroupJob _item;
        final GroupEvent _tmpGroupEvent;
        // The event is rebuilt only when at least one of its six columns is non-NULL. For example,
        // a row written with a null event has all six columns NULL, so this test is false and the
        // job gets a null event. A row with any single event column set, such as event_id, still
        // yields an event.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfContextStart) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfContextEnd) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfEventId))) {
          _tmpGroupEvent = new GroupEvent();
          _tmpGroupEvent.setId(_cursor.getInt(_cursorIndexOfId));
          if (_cursor.isNull(_cursorIndexOfContextStart)) {
            _tmpGroupEvent.setContextStart(null);
          } else {
            _tmpGroupEvent.setContextStart(_cursor.getString(_cursorIndexOfContextStart));
          }
          _tmpGroupEvent.setEventType(_cursor.getInt(_cursorIndexOfEventType));
          if (_cursor.isNull(_cursorIndexOfContextEnd)) {
            _tmpGroupEvent.setContextEnd(null);
          } else {
            _tmpGroupEvent.setContextEnd(_cursor.getString(_cursorIndexOfContextEnd));
          }
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpGroupEvent.setTimestamp(null);
          } else {
            _tmpGroupEvent.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
          }
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpGroupEvent.setEventId(null);
          } else {
            _tmpGroupEvent.setEventId(_cursor.getString(_cursorIndexOfEventId));
          }
        } else {
          _tmpGroupEvent = null;
        }
        _item = new PendingGroupJob();
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.setGroupId(null);
        } else {
          _item.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
        }
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setGroupEvent(_tmpGroupEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single job by groupId and maps it with the same column rules as getAll. Only the
  // first matching row is read, and null is returned when no row matches, which includes the case
  // where id is null.
  @Override
  public PendingGroupJob getPendingGroupJob(final String id) {
    final String _sql = "SELECT * FROM PendingGroupJob WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfContextStart = CursorUtil.getColumnIndexOrThrow(_cursor, "event_contextStart");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_eventType");
      final int _cursorIndexOfContextEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "event_contextEnd");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_eventId");
      final PendingGroupJob _result;
      if(_cursor.moveToFirst()) {
        final GroupEvent _tmpGroupEvent;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfContextStart) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfContextEnd) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfEventId))) {
          _tmpGroupEvent = new GroupEvent();
          _tmpGroupEvent.setId(_cursor.getInt(_cursorIndexOfId));
          if (_cursor.isNull(_cursorIndexOfContextStart)) {
            _tmpGroupEvent.setContextStart(null);
          } else {
            _tmpGroupEvent.setContextStart(_cursor.getString(_cursorIndexOfContextStart));
          }
          _tmpGroupEvent.setEventType(_cursor.getInt(_cursorIndexOfEventType));
          if (_cursor.isNull(_cursorIndexOfContextEnd)) {
            _tmpGroupEvent.setContextEnd(null);
          } else {
            _tmpGroupEvent.setContextEnd(_cursor.getString(_cursorIndexOfContextEnd));
          }
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpGroupEvent.setTimestamp(null);
          } else {
            _tmpGroupEvent.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
          }
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpGroupEvent.setEventId(null);
          } else {
            _tmpGroupEvent.setEventId(_cursor.getString(_cursorIndexOfEventId));
          }
        } else {
          _tmpGroupEvent = null;
        }
        _result = new PendingGroupJob();
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _result.setGroupId(null);
        } else {
          _result.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
        }
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setGroupEvent(_tmpGroupEvent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column is bound as a plain string or number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
