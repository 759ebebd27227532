/*
 * Room's implementation of the single-row Download lookup. Each call prepares the query with the
 * id bound. createLiveData re-runs the Callable whenever the Download table is invalidated, so
 * observers get a fresh row, or null, after each change.
 */
package com.renvator.courses.download.db.downloaddao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renvator.courses.download.entitiy.Download;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDataDao_Impl implements DownloadDataDao {
  private final RoomDatabase __db;

  public DownloadDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<Download> getDownLoadedMediaInfo(final int id) {
    final String _sql = "SELECT * FROM Download WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // false means the query runs outside a transaction; the table list tells the tracker which
    // writes trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Download"}, false, new Callable<Download>() {
      @Override
      public Download call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When no row has this id, the result is null, which observers receive as the value.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final Download _result = new Download();
          // Columns are found by name; a missing column throws IllegalArgumentException.
          _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
          _result.setTitle(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")));
          _result.setUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")));
          _result.setLocalPath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "localPath")));
          _result.setSize(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "size")));
          _result.setStatus(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")));
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at garbage collection, because every re-query reuses this statement.
        _statement.release();
      }
    });
  }
}
