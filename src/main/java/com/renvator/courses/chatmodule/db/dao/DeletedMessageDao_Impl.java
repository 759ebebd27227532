/*
 * Records message ids in the single-column DeletedMessage table, and looks them up or removes
 * them. It works through a Room insertion adapter, two shared delete statements and the DaoQueries
 * helpers. Each write runs in its own transaction; the lookup returns the first matching row or
 * null.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeletedMessageDao_Impl implements DeletedMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.renvator.courses.chatmodule.model.realms.DeletedMessage> __insertionAdapterOfDeletedMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeletedMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeletedMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeletedMessage = new EntityInsertionAdapter<com.renvator.courses.chatmodule.model.realms.DeletedMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeletedMessage` (`messageId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.renvator.courses.chatmodule.model.realms.DeletedMessage value) {
        // messageId is bound directly, not through DaoQueries.bindString's null handling.
        stmt.bindString(1, value.getMessageId());
      }
    };
    // This shared delete is keyed by message id, and its argument is bound fresh on each
    // deleteDeletedMessage call.
    this.__preparedStmtOfDeletedMessage = DaoQueries.statement(__db, "DELETE FROM DeletedMessage WHERE messageId = ?");
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM DeletedMessage");
  }

  @Override
  public void insert(final com.renvator.courses.chatmodule.model.realms.DeletedMessage deletedMessage) {
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfDeletedMessage.insert(deletedMessage));
  }

  @Override
  public com.renvator.courses.chatmodule.model.realms.DeletedMessage getDeletedData(final String messageId) {
    // Each row is mapped through the one-argument constructor from the messageId column. No match
    // yields null from queryOne.
    return DaoQueries.queryOne(__db, "SELECT * FROM DeletedMessage WHERE messageId = ? LIMIT 1",
        _cursor -> new com.renvator.courses.chatmodule.model.realms.DeletedMessage(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "messageId"))), messageId);
  }

  @Override
  public void deleteDeletedMessage(final String messageId) {
    // Deleting an id that has no row changes nothing and raises no error.
    DaoQueries.execute(__db, __preparedStmtOfDeletedMessage, messageId);
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
