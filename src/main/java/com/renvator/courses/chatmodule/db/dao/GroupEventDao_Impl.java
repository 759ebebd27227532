/*
 * Writes GroupEvent rows through a Room insertion adapter and clears the table through a shared
 * statement. Each runs in its own transaction via DaoQueries.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.GroupEvent;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupEventDao_Impl implements GroupEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupEvent> __insertionAdapterOfGroupEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEvent = new EntityInsertionAdapter<GroupEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0, so SQLite picks the id when id is the integer
        // primary key. Any other id is written as given, and OR REPLACE then overwrites the row
        // holding it. E.g. id 0 gets a new id, while id 12 replaces row 12.
        return "INSERT OR REPLACE INTO `GroupEvent` (`id`,`contextStart`,`eventType`,`contextEnd`,`timestamp`,`eventId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEvent value) {
        stmt.bindLong(1, value.getId());
        DaoQueries.bindString(stmt, 2, value.getContextStart());
        stmt.bindLong(3, value.getEventType());
        DaoQueries.bindString(stmt, 4, value.getContextEnd());
        DaoQueries.bindString(stmt, 5, value.getTimestamp());
        // Slots 2 to 6 follow the column list order, and null strings bind NULL.
        DaoQueries.bindString(stmt, 6, value.getEventId());
      }
    };
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM GroupEvent");
  }

  @Override
  public void insert(final GroupEvent groupEvent) {
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfGroupEvent.insert(groupEvent));
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
