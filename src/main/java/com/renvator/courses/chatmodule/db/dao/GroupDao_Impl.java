/*
 * Removes every group entry by deleting the User rows whose isGroupBool is 1. It uses one shared
 * statement that DaoQueries.execute runs in a transaction.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GroupDao_Impl implements GroupDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM User WHERE isGroupBool = 1");
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
