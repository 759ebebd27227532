/*
 * Stores and reads CurrentUserInfo rows, which hold only a uid column, using a Room insertion
 * adapter and the DaoQueries helpers. Inserts run in a transaction and replace a conflicting row.
 * Reads rebuild each object from its uid, and deleteAll empties the table through a shared
 * statement run in its own transaction.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.CurrentUserInfo;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentUserInfoDao_Impl implements CurrentUserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrentUserInfo> __insertionAdapterOfCurrentUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrentUserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentUserInfo = new EntityInsertionAdapter<CurrentUserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CurrentUserInfo` (`uid`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentUserInfo value) {
        // uid is bound directly, without the null-to-NULL handling that DaoQueries.bindString
        // gives nullable columns.
        stmt.bindString(1, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM CurrentUserInfo");
  }

  @Override
  public void insert(final CurrentUserInfo currentUserInfo) {
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfCurrentUserInfo.insert(currentUserInfo));
  }

  @Override
  public List<CurrentUserInfo> getAll() {
    // Returns an empty list, not null, when the table has no rows, since queryList always builds a
    // list.
    return DaoQueries.queryList(__db, "SELECT * FROM CurrentUserInfo",
        _cursor -> new CurrentUserInfo(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid"))));
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
