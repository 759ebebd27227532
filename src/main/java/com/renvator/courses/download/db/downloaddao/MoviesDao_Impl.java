/*
 * Room's implementation of the Download insert. An insertion adapter holds the INSERT OR REPLACE
 * statement and binds the entity's six fields in column order. saveMediaToFavorite1 runs that
 * insert inside a transaction.
 */
package com.renvator.courses.download.db.downloaddao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.download.entitiy.Download;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoviesDao_Impl implements MoviesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  public MoviesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Download` (`id`,`title`,`url`,`localPath`,`size`,`status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        // Parameter indexes start at 1 and follow the column list in createQuery.
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getTitle());
        bindString(stmt, 3, value.getUrl());
        bindString(stmt, 4, value.getLocalPath());
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getStatus());
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    // Null strings are bound as SQL NULL instead of being passed to bindString.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void saveMediaToFavorite1(final Download download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownload.insert(download);
      // If insert throws, this is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
