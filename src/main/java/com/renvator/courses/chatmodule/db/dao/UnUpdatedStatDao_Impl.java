/*
 * Stores UnUpdatedStat rows in Room's SQLite database. The constructor builds one insertion
 * adapter, one update adapter and one shared DELETE statement. Each DAO method hands one of these,
 * or a raw SELECT with the cursor converter, to DaoQueries. Writes bind messageId, uid and
 * statToBeUpdated in that order.
 */
package com.renvator.courses.chatmodule.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.UnUpdatedStat;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnUpdatedStatDao_Impl implements UnUpdatedStatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnUpdatedStat> __insertionAdapterOfUnUpdatedStat;

  private final EntityDeletionOrUpdateAdapter<UnUpdatedStat> __updateAdapterOfUnUpdatedStat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnUpdatedStatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnUpdatedStat = new EntityInsertionAdapter<UnUpdatedStat>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when a new row clashes with a stored one on a primary or unique key,
        // the stored row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `UnUpdatedStat` (`messageId`,`uid`,`statToBeUpdated`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnUpdatedStat value) {
        DaoQueries.bindString(stmt, 1, value.getMessageId());
        DaoQueries.bindString(stmt, 2, value.getUid());
        stmt.bindLong(3, value.getStatToBeUpdated());
      }
    };
    this.__updateAdapterOfUnUpdatedStat = new EntityDeletionOrUpdateAdapter<UnUpdatedStat>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all three columns of the row matched by messageId. OR ABORT makes a constraint
        // clash fail the statement, and a messageId with no stored row changes nothing.
        return "UPDATE OR ABORT `UnUpdatedStat` SET `messageId` = ?,`uid` = ?,`statToBeUpdated` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnUpdatedStat value) {
        DaoQueries.bindString(stmt, 1, value.getMessageId());
        DaoQueries.bindString(stmt, 2, value.getUid());
        stmt.bindLong(3, value.getStatToBeUpdated());
        // Parameter 4 is the WHERE key and gets the same messageId as parameter 1, so an update
        // never moves a row to another messageId.
        DaoQueries.bindString(stmt, 4, value.getMessageId());
      }
    };
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM UnUpdatedStat");
  }

  // Finds each column by name, not position, so the column order of SELECT * doesn't matter. A
  // missing column makes getColumnIndexOrThrow throw.
  private static UnUpdatedStat __entityCursorConverter_UnUpdatedStat(Cursor _cursor) {
    final UnUpdatedStat _entity = new UnUpdatedStat();
    _entity.setMessageId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "messageId")));
    _entity.setUid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
    _entity.setStatToBeUpdated(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "statToBeUpdated")));
    return _entity;
  }

  @Override
  public List<UnUpdatedStat> getAll() {
    return DaoQueries.queryList(__db, "SELECT * FROM UnUpdatedStat", UnUpdatedStatDao_Impl::__entityCursorConverter_UnUpdatedStat);
  }

  @Override
  public LiveData<UnUpdatedStat> getDeletedData(final String id) {
    // The id argument is matched against messageId, and LIMIT 1 reads at most one row.
    return DaoQueries.liveOne(__db, "UnUpdatedStat", "SELECT * FROM UnUpdatedStat WHERE messageId = ? LIMIT 1", UnUpdatedStatDao_Impl::__entityCursorConverter_UnUpdatedStat, id);
  }

  @Override
  public void insertAll(final List<UnUpdatedStat> unUpdatedStats) {
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfUnUpdatedStat.insert(unUpdatedStats));
  }

  @Override
  public void insert(final UnUpdatedStat unUpdatedStat) {
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfUnUpdatedStat.insert(unUpdatedStat));
  }

  @Override
  public void update(final UnUpdatedStat unUpdatedStat) {
    // handle returns the number of rows changed, and that count is dropped here.
    DaoQueries.inTransaction(__db, () -> __updateAdapterOfUnUpdatedStat.handle(unUpdatedStat));
  }

  // The kept states are removed once they were sent.
  @Override
  public void deleteData() {
    // Runs the same shared statement as deleteAll, so both empty the whole table.
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
