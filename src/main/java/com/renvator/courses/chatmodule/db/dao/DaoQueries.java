/*
 * Holds the steps every DAO implementation here repeats: binding arguments, reading a cursor row
 * by row through a RowConverter, and running writes in a transaction. One-shot reads go through
 * queryList, and queryOne takes its first row. liveList and liveOne hand the same read to Room's
 * invalidation tracker so it reruns when the table changes. Writes use either a
 * SharedSQLiteStatement passed to execute, or a Runnable passed to inTransaction.
 */
package com.renvator.courses.chatmodule.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The statement and cursor code shared by the hand-written DAO implementations, in the form Room
 * generates for each query.
 */
final class DaoQueries {
  /**
   * Maps the cursor's current row to one object. It must not move the cursor, since read advances
   * it with moveToNext between calls.
   */
  interface RowConverter<T> {
    T convert(Cursor cursor);
  }

  private DaoQueries() {
  }

  /**
   * Null binds SQL NULL instead of being passed on to bindString.
   */
  static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Strings bind as text, numbers as integers and booleans as 1 or 0, the way Room stores them.
   */
  static void bindArgs(SupportSQLiteProgram stmt, Object... args) {
    // SQL placeholders are 1-based, so args[0] fills slot 1. E.g. (0, true) binds slot 1 to 0 and
    // slot 2 to 1. Any argument that is neither Boolean nor Number is cast to String, so other
    // types throw ClassCastException, while null binds NULL.
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      if (arg instanceof Boolean) {
        stmt.bindLong(i + 1, (Boolean) arg ? 1 : 0);
      } else if (arg instanceof Number) {
        stmt.bindLong(i + 1, ((Number) arg).longValue());
      } else {
        bindString(stmt, i + 1, (String) arg);
      }
    }
  }

  private static <T> List<T> read(RoomDatabase db, RoomSQLiteQuery statement, RowConverter<T> converter) {
    final Cursor _cursor = DBUtil.query(db, statement, false, null);
    try {
      // Presizing to getCount gives the list exactly the row count as capacity.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(converter.convert(_cursor));
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a converter throws partway through the
      // rows.
      _cursor.close();
    }
  }

  static <T> List<T> queryList(RoomDatabase db, String sql, RowConverter<T> converter, Object... args) {
    // Room throws here if this is called from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // acquire takes a pooled query sized for args.length placeholders. The finally release hands
    // it back to the pool once the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindArgs(_statement, args);
    try {
      return read(db, _statement, converter);
    } finally {
      _statement.release();
    }
  }

  static <T> T queryOne(RoomDatabase db, String sql, RowConverter<T> converter, Object... args) {
    final List<T> _list = queryList(db, sql, converter, args);
    // No row gives null. Rows beyond the first are still read but dropped, and the LIMIT 1 queries
    // keep that to one row.
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * The query runs again whenever the table changes, so the statement lives as long as the LiveData.
   */
  static <T> LiveData<List<T>> liveList(RoomDatabase db, String table, String sql, RowConverter<T> converter, Object... args) {
    // Arguments are bound once here, and every rerun of the callable reuses the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindArgs(_statement, args);
    // Only writes to the named table trigger a rerun. false means the callable does not run inside
    // a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{table}, false, new Callable<List<T>>() {
      @Override
      public List<T> call() {
        return read(db, _statement, converter);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  static <T> LiveData<T> liveOne(RoomDatabase db, String table, String sql, RowConverter<T> converter, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindArgs(_statement, args);
    return db.getInvalidationTracker().createLiveData(new String[]{table}, false, new Callable<T>() {
      @Override
      public T call() {
        // Same rule as queryOne: observers get null when no row matches.
        final List<T> _list = read(db, _statement, converter);
        return _list.isEmpty() ? null : _list.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Order: acquire, bind, begin, execute, mark success, end, release. setTransactionSuccessful is
   * reached only if executeUpdateDelete returns, so a failure rolls back. The release in finally
   * lets the next call reuse the compiled statement.
   */
  static void execute(RoomDatabase db, SharedSQLiteStatement shared, Object... args) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    bindArgs(_stmt, args);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      shared.release(_stmt);
    }
  }

  /**
   * Wraps fixed SQL in a SharedSQLiteStatement, which compiles once and is reused by each execute
   * call on the same DAO.
   */
  static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
    return new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  /**
   * If write throws, setTransactionSuccessful is skipped, so endTransaction rolls the work back
   * before the exception propagates.
   */
  static void inTransaction(RoomDatabase db, Runnable write) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      write.run();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
