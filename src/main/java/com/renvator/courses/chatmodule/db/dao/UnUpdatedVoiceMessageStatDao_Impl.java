/*
 * Implements UnUpdatedVoiceMessageStatDao over Room's SQLite database. The constructor prepares
 * one INSERT OR REPLACE adapter and one shared DELETE statement. Each method passes one of these,
 * or a SELECT with a cursor-to-entity lambda, to DaoQueries.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.UnUpdatedVoiceMessageStat;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnUpdatedVoiceMessageStatDao_Impl implements UnUpdatedVoiceMessageStatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnUpdatedVoiceMessageStat> __insertionAdapterOfUnUpdatedVoiceMessageStat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnUpdatedVoiceMessageStatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnUpdatedVoiceMessageStat = new EntityInsertionAdapter<UnUpdatedVoiceMessageStat>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UnUpdatedVoiceMessageStat` (`uid`,`messageId`,`isListened`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnUpdatedVoiceMessageStat value) {
        DaoQueries.bindString(stmt, 1, value.getUid());
        stmt.bindString(2, value.getMessageId());
        // SQLite has no boolean type, so isListened is stored as 1 or 0 and read back with != 0.
        // For example, true is written as 1 and reads back as true.
        stmt.bindLong(3, value.isListened() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM UnUpdatedVoiceMessageStat");
  }

  @Override
  public void deleteData() {
    // Runs the same shared statement as deleteAll, so both remove every row.
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }

  @Override
  public List<UnUpdatedVoiceMessageStat> getAll() {
    // Builds each entity through its three-argument constructor in uid, messageId, isListened
    // order. Columns are found by name, so the column order of SELECT * doesn't matter.
    return DaoQueries.queryList(__db, "SELECT * FROM UnUpdatedVoiceMessageStat", _cursor -> new UnUpdatedVoiceMessageStat(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "messageId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isListened")) != 0));
  }

  @Override
  public void insert(final UnUpdatedVoiceMessageStat stat) {
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfUnUpdatedVoiceMessageStat.insert(stat));
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
