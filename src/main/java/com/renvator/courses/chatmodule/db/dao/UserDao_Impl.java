/*
 * Stores and loads User objects in a SQLite table through Room, with the user's optional Group
 * saved in the same row as the seven grp_ columns. Each write method checks for a suspending
 * transaction, runs its statement inside beginTransaction, setTransactionSuccessful and
 * endTransaction, and rolls back if the statement throws. The single-row statements are reusable
 * SharedSQLiteStatement objects: each call acquires one, binds it, runs it and releases it. Each
 * read binds its arguments into a RoomSQLiteQuery, finds columns by name, and rebuilds a User with
 * a Group only when some grp_ column is non-null. Booleans are stored as 0/1 integers, and the two
 * LiveData reads run their query again whenever the User table changes.
 */
package com.renvator.courses.chatmodule.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.Group;
import com.renvator.courses.chatmodule.model.realms.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao against one RoomDatabase. Every adapter and shared statement is built once in
 * the constructor and reused by later calls, so the instance should live as long as the database
 * it wraps.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The database behind every call here: transactions, cursor queries and the invalidation tracker
   * that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole User row with INSERT OR REPLACE. If an insert hits a uniqueness conflict,
   * SQLite deletes the clashing row and writes the new one instead of failing.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Rewrites every column of the row whose uid matches the User passed in. It is used by update().
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Each SharedSQLiteStatement below compiles its SQL once and hands out the same statement when
   * it is free. Every acquire() must be paired with release(), or later callers get a fresh
   * statement each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes by uid. The uid is bound on each call in deleteUserByID().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserByID;

  /**
   * Changes the active flag for all rows that share a group id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupByID;

  /**
   * Changes the member count for all rows that share a group id.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetGroupUSers;

  /**
   * Only builds the helpers and runs no SQL, so creating the DAO does not touch the database file.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The 20 placeholders are filled by position in bind() below. Adding, removing or
        // reordering a column means changing this list and every index in bind() together, or
        // values land in the wrong columns.
        return "INSERT OR REPLACE INTO `User` (`uid`,`photo`,`status`,`phone`,`userLocalPhoto`,`userName`,`isBlocked`,`appVer`,`thumbImg`,`isGroupBool`,`isBroadcastBool`,`isStoredInContacts`,`lastTimeFetchedImage`,`grp_groupId`,`grp_isActive`,`grp_createdByNumber`,`grp_timestamp`,`grp_member_count`,`grp_onlyAdminsCanPost`,`grp_currentGroupLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 20 in column order. A null String binds SQL NULL, each boolean
      // binds 1 or 0, and the primitive longs are bound as they are.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoto());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getUserLocalPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserLocalPhoto());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // treat any non-zero value as true.
        _tmp = value.isBlocked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getAppVer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppVer());
        }
        if (value.getThumbImg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbImg());
        }
        final int _tmp_1;
        _tmp_1 = value.isGroupBool() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBroadcastBool() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isStoredInContacts() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // A primitive long that is never null, so it needs no NULL branch. A User that never set
        // it stores 0.
        stmt.bindLong(13, value.getLastTimeFetchedImage());
        // The Group has no table of its own. Its fields are flattened into positions 14 to 20 of
        // this row.
        final Group _tmpGroup = value.getGroup();
        if (_tmpGroup != null) {
          if (_tmpGroup.getGroupId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpGroup.getGroupId());
          }
          // When a Group is present, grp_isActive always gets 0 or 1 and is never NULL. That keeps
          // a stored group from looking absent when the row is read back.
          final int _tmp_4;
          _tmp_4 = _tmpGroup.isActive() ? 1 : 0;
          stmt.bindLong(15, _tmp_4);
          if (_tmpGroup.getCreatedByNumber() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpGroup.getCreatedByNumber());
          }
          // The timestamp and member count are primitive longs, so they are always bound, even
          // when they are 0.
          stmt.bindLong(17, _tmpGroup.getTimestamp());
          stmt.bindLong(18, _tmpGroup.getMember_count());
          final int _tmp_5;
          _tmp_5 = _tmpGroup.isOnlyAdminsCanPost() ? 1 : 0;
          stmt.bindLong(19, _tmp_5);
          if (_tmpGroup.getCurrentGroupLink() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpGroup.getCurrentGroupLink());
          }
        } else {
          // A missing Group writes NULL into all seven grp_ columns. The readers rely on this
          // all-NULL pattern to give the User a null group again.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE assigns all 20 columns and finds the row by uid. A 21st placeholder
        // therefore carries the uid a second time for the WHERE clause.
        return "UPDATE OR REPLACE `User` SET `uid` = ?,`photo` = ?,`status` = ?,`phone` = ?,`userLocalPhoto` = ?,`userName` = ?,`isBlocked` = ?,`appVer` = ?,`thumbImg` = ?,`isGroupBool` = ?,`isBroadcastBool` = ?,`isStoredInContacts` = ?,`lastTimeFetchedImage` = ?,`grp_groupId` = ?,`grp_isActive` = ?,`grp_createdByNumber` = ?,`grp_timestamp` = ?,`grp_member_count` = ?,`grp_onlyAdminsCanPost` = ?,`grp_currentGroupLink` = ? WHERE `uid` = ?";
      }

      // Placeholders 1 to 20 are bound exactly as in the insert adapter. Only placeholder 21, the
      // key, is added here.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoto());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getUserLocalPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserLocalPhoto());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
        final int _tmp;
        _tmp = value.isBlocked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getAppVer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppVer());
        }
        if (value.getThumbImg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbImg());
        }
        final int _tmp_1;
        _tmp_1 = value.isGroupBool() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBroadcastBool() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isStoredInContacts() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindLong(13, value.getLastTimeFetchedImage());
        final Group _tmpGroup = value.getGroup();
        // Same flattening as on insert: a present Group fills 14 to 20, and an absent one makes
        // them all NULL. An update can therefore remove a user's group by passing a User whose
        // group is null.
        if (_tmpGroup != null) {
          if (_tmpGroup.getGroupId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpGroup.getGroupId());
          }
          final int _tmp_4;
          _tmp_4 = _tmpGroup.isActive() ? 1 : 0;
          stmt.bindLong(15, _tmp_4);
          if (_tmpGroup.getCreatedByNumber() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpGroup.getCreatedByNumber());
          }
          stmt.bindLong(17, _tmpGroup.getTimestamp());
          stmt.bindLong(18, _tmpGroup.getMember_count());
          final int _tmp_5;
          _tmp_5 = _tmpGroup.isOnlyAdminsCanPost() ? 1 : 0;
          stmt.bindLong(19, _tmp_5);
          if (_tmpGroup.getCurrentGroupLink() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpGroup.getCurrentGroupLink());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // This binds the WHERE uid = ? value. If the uid is null it binds NULL, and since uid =
        // NULL is never true in SQL, the update then changes no row and raises no error.
        if (value.getUid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUid());
        }
      }
    };
    // Empties the whole User table in one statement. It has no parameters, so nothing is bound
    // before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the rows whose uid equals the bound value. A uid with no matching row
        // deletes nothing.
        final String _query = "DELETE FROM User WHERE uid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the active flag and parameter 2 is the group id. Every User row carrying
        // that grp_groupId gets the flag, not just one.
        final String _query = "UPDATE User SET grp_isActive=? WHERE grp_groupId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetGroupUSers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new member count and parameter 2 is the group id. Like the statement
        // above, it affects every row in that group.
        final String _query = "UPDATE User SET grp_member_count =? where grp_groupId=?";
        return _query;
      }
    };
  }

  /**
   * The single insert runs in its own transaction. If the adapter throws,
   * setTransactionSuccessful() is skipped and endTransaction() in the finally block rolls the
   * write back.
   */
  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any element rolls back the
   * elements already written. An empty list writes nothing and commits an empty transaction.
   */
  @Override
  public void insertAll(final List<User> userList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(userList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count of changed rows from handle() is discarded. An update whose uid matches no row
   * succeeds silently and leaves the table as it was.
   */
  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction starts. It is released only after
   * endTransaction() in the finally block, so it goes back to the pool even when the delete
   * throws.
   */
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

  /**
   * Binding happens before the transaction opens, and the shared statement keeps those bindings
   * until it is released. This order means nothing else can rebind it in between.
   */
  @Override
  public void deleteUserByID(final String user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserByID.acquire();
    // A null id binds NULL, and uid = NULL matches no row, so the call deletes nothing.
    if (user_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, user_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserByID.release(_stmt);
    }
  }

  /**
   * The method takes group_id first, but the SQL needs the flag first. isactive is bound at index
   * 1 and group_id at index 2 to match the placeholders, not the parameter order.
   */
  @Override
  public void updateGroupByID(final String group_id, final boolean isactive) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupByID.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is stored in the same 0/1 form the adapters write, so the readers' non-zero test
    // reads it back correctly.
    _tmp = isactive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null group id matches no rows, because grp_groupId = NULL is never true. The update then
    // changes nothing.
    if (group_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, group_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupByID.release(_stmt);
    }
  }

  /**
   * As in updateGroupByID, the count is bound at index 1 and the group id at index 2, because SET
   * comes before WHERE in the SQL.
   */
  @Override
  public void setGroupUSers(final String groupID, final long membercount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetGroupUSers.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, membercount);
    _argIndex = 2;
    if (groupID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetGroupUSers.release(_stmt);
    }
  }

  /**
   * Returns LiveData instead of a list. The query runs when the LiveData becomes active, and again
   * after each change to the User table reported by the invalidation tracker.
   */
  @Override
  public LiveData<List<User>> getAll() {
    final String _sql = "SELECT * FROM User";
    // The query object is acquired once and shared by every rerun of the callable below. That is
    // why it is released in finalize() and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the User table is watched. The false argument means the reload does not open its own
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // Each rerun opens a new cursor on the shared query. The cursor is closed in the finally
        // block even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order that
          // SELECT * returns. A missing column makes getColumnIndexOrThrow throw before any row is
          // read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfUserLocalPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userLocalPhoto");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfAppVer = CursorUtil.getColumnIndexOrThrow(_cursor, "appVer");
          final int _cursorIndexOfThumbImg = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImg");
          final int _cursorIndexOfIsGroupBool = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupBool");
          final int _cursorIndexOfIsBroadcastBool = CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcastBool");
          final int _cursorIndexOfIsStoredInContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoredInContacts");
          final int _cursorIndexOfLastTimeFetchedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeFetchedImage");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_groupId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_isActive");
          final int _cursorIndexOfCreatedByNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_createdByNumber");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_timestamp");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_member_count");
          final int _cursorIndexOfOnlyAdminsCanPost = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_onlyAdminsCanPost");
          final int _cursorIndexOfCurrentGroupLink = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_currentGroupLink");
          // The list is sized from the cursor's row count. An empty table returns an empty list,
          // not null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _tmpGroup;
            // A Group is built unless all seven grp_ columns are NULL. For example, a row written
            // with a Group whose id was null still has grp_isActive at 0 or 1, so it comes back as
            // a Group with a null id, not a null group.
            if (! (_cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfCreatedByNumber) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfOnlyAdminsCanPost) && _cursor.isNull(_cursorIndexOfCurrentGroupLink))) {
              _tmpGroup = new Group();
              // Each nullable text column is checked with isNull first, so a SQL NULL becomes a
              // Java null instead of whatever the cursor would return for it.
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroup.setGroupId(null);
              } else {
                _tmpGroup.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              // The stored 0/1 becomes a boolean: 0 gives false, and any other value gives true.
              _tmpIsActive = _tmp != 0;
              _tmpGroup.setActive(_tmpIsActive);
              if (_cursor.isNull(_cursorIndexOfCreatedByNumber)) {
                _tmpGroup.setCreatedByNumber(null);
              } else {
                _tmpGroup.setCreatedByNumber(_cursor.getString(_cursorIndexOfCreatedByNumber));
              }
              final long _tmpTimestamp;
              // Primitive columns are read straight into longs with no NULL check, because the
              // writers always bind a number to them while a group exists.
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _tmpGroup.setTimestamp(_tmpTimestamp);
              final long _tmpMember_count;
              _tmpMember_count = _cursor.getLong(_cursorIndexOfMemberCount);
              _tmpGroup.setMember_count(_tmpMember_count);
              final boolean _tmpOnlyAdminsCanPost;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfOnlyAdminsCanPost);
              _tmpOnlyAdminsCanPost = _tmp_1 != 0;
              _tmpGroup.setOnlyAdminsCanPost(_tmpOnlyAdminsCanPost);
              if (_cursor.isNull(_cursorIndexOfCurrentGroupLink)) {
                _tmpGroup.setCurrentGroupLink(null);
              } else {
                _tmpGroup.setCurrentGroupLink(_cursor.getString(_cursorIndexOfCurrentGroupLink));
              }
            } else {
              // All seven grp_ columns are NULL, so the User gets no group. This mirrors the
              // all-NULL branch in the insert adapter.
              _tmpGroup = null;
            }
            final User _item;
            // The User is built with its no-argument constructor and filled through setters, one
            // column at a time.
            _item = new User();
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _item.setUid(null);
            } else {
              _item.setUid(_cursor.getString(_cursorIndexOfUid));
            }
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _item.setPhoto(null);
            } else {
              _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.setStatus(null);
            } else {
              _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.setPhone(null);
            } else {
              _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            }
            if (_cursor.isNull(_cursorIndexOfUserLocalPhoto)) {
              _item.setUserLocalPhoto(null);
            } else {
              _item.setUserLocalPhoto(_cursor.getString(_cursorIndexOfUserLocalPhoto));
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item.setUserName(null);
            } else {
              _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
            }
            final boolean _tmpIsBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlocked);
            // 1 becomes true and 0 becomes false, reversing the encoding used when the row was
            // written.
            _tmpIsBlocked = _tmp_2 != 0;
            _item.setBlocked(_tmpIsBlocked);
            if (_cursor.isNull(_cursorIndexOfAppVer)) {
              _item.setAppVer(null);
            } else {
              _item.setAppVer(_cursor.getString(_cursorIndexOfAppVer));
            }
            if (_cursor.isNull(_cursorIndexOfThumbImg)) {
              _item.setThumbImg(null);
            } else {
              _item.setThumbImg(_cursor.getString(_cursorIndexOfThumbImg));
            }
            final boolean _tmpIsGroupBool;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroupBool);
            _tmpIsGroupBool = _tmp_3 != 0;
            _item.setGroupBool(_tmpIsGroupBool);
            final boolean _tmpIsBroadcastBool;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBroadcastBool);
            _tmpIsBroadcastBool = _tmp_4 != 0;
            _item.setBroadcastBool(_tmpIsBroadcastBool);
            final boolean _tmpIsStoredInContacts;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsStoredInContacts);
            _tmpIsStoredInContacts = _tmp_5 != 0;
            _item.setStoredInContacts(_tmpIsStoredInContacts);
            final long _tmpLastTimeFetchedImage;
            _tmpLastTimeFetchedImage = _cursor.getLong(_cursorIndexOfLastTimeFetchedImage);
            _item.setLastTimeFetchedImage(_tmpLastTimeFetchedImage);
            // The Group decided above, or null, is attached after the plain fields are set.
            _item.setGroup(_tmpGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the query object outlives any single run, it is returned to Room's pool only when
      // this callable is garbage-collected along with its LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This is a one-shot read that blocks the calling thread. Unlike getAll(), it releases its query
   * in the finally block as soon as the cursor is closed.
   */
  @Override
  public User getAUserByID(final String id) {
    final String _sql = "SELECT * FROM User WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are bound before the query runs. A null id binds NULL, which matches no row, so
    // the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The suspending-transaction check runs only after binding, but still before the database is
    // touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfUserLocalPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userLocalPhoto");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfAppVer = CursorUtil.getColumnIndexOrThrow(_cursor, "appVer");
      final int _cursorIndexOfThumbImg = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImg");
      final int _cursorIndexOfIsGroupBool = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupBool");
      final int _cursorIndexOfIsBroadcastBool = CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcastBool");
      final int _cursorIndexOfIsStoredInContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoredInContacts");
      final int _cursorIndexOfLastTimeFetchedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeFetchedImage");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_groupId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_isActive");
      final int _cursorIndexOfCreatedByNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_createdByNumber");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_timestamp");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_member_count");
      final int _cursorIndexOfOnlyAdminsCanPost = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_onlyAdminsCanPost");
      final int _cursorIndexOfCurrentGroupLink = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_currentGroupLink");
      final User _result;
      // Only the first row is mapped. When no row matches, moveToFirst() returns false and the
      // method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final Group _tmpGroup;
        // The same all-NULL rule as in getAll() decides whether the returned User has a Group.
        if (! (_cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfCreatedByNumber) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfOnlyAdminsCanPost) && _cursor.isNull(_cursorIndexOfCurrentGroupLink))) {
          _tmpGroup = new Group();
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroup.setGroupId(null);
          } else {
            _tmpGroup.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
          }
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          _tmpGroup.setActive(_tmpIsActive);
          if (_cursor.isNull(_cursorIndexOfCreatedByNumber)) {
            _tmpGroup.setCreatedByNumber(null);
          } else {
            _tmpGroup.setCreatedByNumber(_cursor.getString(_cursorIndexOfCreatedByNumber));
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          _tmpGroup.setTimestamp(_tmpTimestamp);
          final long _tmpMember_count;
          _tmpMember_count = _cursor.getLong(_cursorIndexOfMemberCount);
          _tmpGroup.setMember_count(_tmpMember_count);
          final boolean _tmpOnlyAdminsCanPost;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOnlyAdminsCanPost);
          _tmpOnlyAdminsCanPost = _tmp_1 != 0;
          _tmpGroup.setOnlyAdminsCanPost(_tmpOnlyAdminsCanPost);
          if (_cursor.isNull(_cursorIndexOfCurrentGroupLink)) {
            _tmpGroup.setCurrentGroupLink(null);
          } else {
            _tmpGroup.setCurrentGroupLink(_cursor.getString(_cursorIndexOfCurrentGroupLink));
          }
        } else {
          _tmpGroup = null;
        }
        // The User is created only when a row exists. Its fields are filled in the same order and
        // with the same NULL handling as getAll().
        _result = new User();
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.setUid(null);
        } else {
          _result.setUid(_cursor.getString(_cursorIndexOfUid));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.setPhoto(null);
        } else {
          _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.setPhone(null);
        } else {
          _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfUserLocalPhoto)) {
          _result.setUserLocalPhoto(null);
        } else {
          _result.setUserLocalPhoto(_cursor.getString(_cursorIndexOfUserLocalPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _result.setUserName(null);
        } else {
          _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        }
        final boolean _tmpIsBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_2 != 0;
        _result.setBlocked(_tmpIsBlocked);
        if (_cursor.isNull(_cursorIndexOfAppVer)) {
          _result.setAppVer(null);
        } else {
          _result.setAppVer(_cursor.getString(_cursorIndexOfAppVer));
        }
        if (_cursor.isNull(_cursorIndexOfThumbImg)) {
          _result.setThumbImg(null);
        } else {
          _result.setThumbImg(_cursor.getString(_cursorIndexOfThumbImg));
        }
        final boolean _tmpIsGroupBool;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroupBool);
        _tmpIsGroupBool = _tmp_3 != 0;
        _result.setGroupBool(_tmpIsGroupBool);
        final boolean _tmpIsBroadcastBool;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBroadcastBool);
        _tmpIsBroadcastBool = _tmp_4 != 0;
        _result.setBroadcastBool(_tmpIsBroadcastBool);
        final boolean _tmpIsStoredInContacts;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsStoredInContacts);
        _tmpIsStoredInContacts = _tmp_5 != 0;
        _result.setStoredInContacts(_tmpIsStoredInContacts);
        final long _tmpLastTimeFetchedImage;
        _tmpLastTimeFetchedImage = _cursor.getLong(_cursorIndexOfLastTimeFetchedImage);
        _result.setLastTimeFetchedImage(_tmpLastTimeFetchedImage);
        _result.setGroup(_tmpGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, because the query was acquired for this
      // single call only.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a user by phone number. With no ORDER BY, if several rows share the same phone, which of
   * them is returned depends on SQLite's scan order.
   */
  @Override
  public User getAUserByNumber(final String phone) {
    final String _sql = "SELECT * FROM User WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL. Because phone = NULL is never true, the result is then null even if
    // some rows have no phone stored.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfUserLocalPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userLocalPhoto");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfAppVer = CursorUtil.getColumnIndexOrThrow(_cursor, "appVer");
      final int _cursorIndexOfThumbImg = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImg");
      final int _cursorIndexOfIsGroupBool = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupBool");
      final int _cursorIndexOfIsBroadcastBool = CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcastBool");
      final int _cursorIndexOfIsStoredInContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoredInContacts");
      final int _cursorIndexOfLastTimeFetchedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeFetchedImage");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_groupId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_isActive");
      final int _cursorIndexOfCreatedByNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_createdByNumber");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_timestamp");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_member_count");
      final int _cursorIndexOfOnlyAdminsCanPost = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_onlyAdminsCanPost");
      final int _cursorIndexOfCurrentGroupLink = CursorUtil.getColumnIndexOrThrow(_cursor, "grp_currentGroupLink");
      final User _result;
      // Same single-row rule as getAUserByID(): the first row wins, and no row returns null.
      if(_cursor.moveToFirst()) {
        final Group _tmpGroup;
        // The group columns are decoded exactly as in the other readers, so a stored Group comes
        // back whenever any grp_ column is non-null.
        if (! (_cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfCreatedByNumber) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfOnlyAdminsCanPost) && _cursor.isNull(_cursorIndexOfCurrentGroupLink))) {
          _tmpGroup = new Group();
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroup.setGroupId(null);
          } else {
            _tmpGroup.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
          }
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          _tmpGroup.setActive(_tmpIsActive);
          if (_cursor.isNull(_cursorIndexOfCreatedByNumber)) {
            _tmpGroup.setCreatedByNumber(null);
          } else {
            _tmpGroup.setCreatedByNumber(_cursor.getString(_cursorIndexOfCreatedByNumber));
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          _tmpGroup.setTimestamp(_tmpTimestamp);
          final long _tmpMember_count;
          _tmpMember_count = _cursor.getLong(_cursorIndexOfMemberCount);
          _tmpGroup.setMember_count(_tmpMember_count);
          final boolean _tmpOnlyAdminsCanPost;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOnlyAdminsCanPost);
          _tmpOnlyAdminsCanPost = _tmp_1 != 0;
          _tmpGroup.setOnlyAdminsCanPost(_tmpOnlyAdminsCanPost);
          if (_cursor.isNull(_cursorIndexOfCurrentGroupLink)) {
            _tmpGroup.setCurrentGroupLink(null);
          } else {
            _tmpGroup.setCurrentGroupLink(_cursor.getString(_cursorIndexOfCurrentGroupLink));
          }
        } else {
          _tmpGroup = null;
        }
        _result = new User();
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.setUid(null);
        } else {
          _result.setUid(_cursor.getString(_cursorIndexOfUid));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.setPhoto(null);
        } else {
          _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.setPhone(null);
        } else {
          _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfUserLocalPhoto)) {
          _result.setUserLocalPhoto(null);
        } else {
          _result.setUserLocalPhoto(_cursor.getString(_cursorIndexOfUserLocalPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _result.setUserName(null);
        } else {
          _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        }
        final boolean _tmpIsBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_2 != 0;
        _result.setBlocked(_tmpIsBlocked);
        if (_cursor.isNull(_cursorIndexOfAppVer)) {
          _result.setAppVer(null);
        } else {
          _result.setAppVer(_cursor.getString(_cursorIndexOfAppVer));
        }
        if (_cursor.isNull(_cursorIndexOfThumbImg)) {
          _result.setThumbImg(null);
        } else {
          _result.setThumbImg(_cursor.getString(_cursorIndexOfThumbImg));
        }
        final boolean _tmpIsGroupBool;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroupBool);
        _tmpIsGroupBool = _tmp_3 != 0;
        _result.setGroupBool(_tmpIsGroupBool);
        final boolean _tmpIsBroadcastBool;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBroadcastBool);
        _tmpIsBroadcastBool = _tmp_4 != 0;
        _result.setBroadcastBool(_tmpIsBroadcastBool);
        final boolean _tmpIsStoredInContacts;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsStoredInContacts);
        _tmpIsStoredInContacts = _tmp_5 != 0;
        _result.setStoredInContacts(_tmpIsStoredInContacts);
        final long _tmpLastTimeFetchedImage;
        _tmpLastTimeFetchedImage = _cursor.getLong(_cursorIndexOfLastTimeFetchedImage);
        _result.setLastTimeFetchedImage(_tmpLastTimeFetchedImage);
        _result.setGroup(_tmpGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches the member count of a group. The LiveData reruns the query after each change to the
   * User table, including changes made by setGroupUSers().
   */
  @Override
  public LiveData<Long> getGroupUSers(final String groupID) {
    final String _sql = "SELECT grp_member_count FROM User where grp_groupId=?";
    // As in getAll(), the query is bound once here and reused for every rerun, so the group id
    // cannot change later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first matching row's count is used. setGroupUSers() writes the same count to
          // every row of a group, so any one of them gives the value it set.
          if(_cursor.moveToFirst()) {
            // Index 0 is the only selected column. The result is null both when no row matches and
            // when the stored count is NULL, so observers cannot tell these two cases apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query bound above is held for the LiveData's lifetime and released only when this
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, because every column here maps to a String, boolean or long and so
   * needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
