/*
 * Maps Chat objects to Chat table rows and back, and runs each ChatDao query through the
 * DaoQueries helpers. __bindChat writes the nine columns in one fixed order that both the insert
 * and the update statement rely on. __entityCursorConverter_Chat reads them back by column name.
 * Writes go through Room adapters inside a transaction. Reads return a Chat, a list, a number, or
 * a LiveData that reruns when the Chat table changes.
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

import com.google.gson.Gson;
import com.renvator.courses.chatmodule.db.Converters;
import com.renvator.courses.chatmodule.model.realms.Chat;
import com.renvator.courses.chatmodule.model.realms.Message;
import com.renvator.courses.chatmodule.model.realms.User;

import java.util.List;

/**
 * DAO for the Chat table. The chat's user and last message are kept as JSON, its unread messages
 * through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // One shared Gson turns User and Message values into the JSON text of the user and lastMessage
  // columns, and parses that text back when rows are read.
  private static final Gson __gson = new Gson();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  private final EntityDeletionOrUpdateAdapter<Chat> __updateAdapterOfChat;

  private final SharedSQLiteStatement __preparedStmtOfMuteChat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of the
    // insert failing.
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Chat` (`chatId`,`user`,`notificationId`,`lastMessageTimestamp`,`lastMessage`,`unreadMessages`,`unReadCount`,`firstUnreadMessageId`,`isMuted`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        __bindChat(stmt, value);
      }
    };
    // The update matches the row by chatId. UPDATE OR ABORT stops on a constraint conflict, and a
    // chatId with no stored row changes nothing.
    this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Chat` SET `chatId` = ?,`user` = ?,`notificationId` = ?,`lastMessageTimestamp` = ?,`lastMessage` = ?,`unreadMessages` = ?,`unReadCount` = ?,`firstUnreadMessageId` = ?,`isMuted` = ? WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        __bindChat(stmt, value);
        // Slot 10 is the WHERE chatId, after the nine SET values. The same id also fills slot 1,
        // so an update keeps the row's key unchanged.
        stmt.bindString(10, value.getChatId());
      }
    };
    this.__preparedStmtOfMuteChat = DaoQueries.statement(__db, "UPDATE Chat SET isMuted = ? WHERE chatId = ?");
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM Chat");
  }

  // Slot order must match the column list of both the insert and the update query. Null user or
  // last message binds SQL NULL instead of JSON text. chatId is bound directly, without the null
  // handling of DaoQueries.bindString.
  private static void __bindChat(SupportSQLiteStatement stmt, Chat value) {
    stmt.bindString(1, value.getChatId());
    DaoQueries.bindString(stmt, 2, value.getUser() == null ? null : __gson.toJson(value.getUser()));
    stmt.bindLong(3, value.getNotificationId());
    DaoQueries.bindString(stmt, 4, value.getLastMessageTimestamp());
    DaoQueries.bindString(stmt, 5, value.getLastMessage() == null ? null : __gson.toJson(value.getLastMessage()));
    DaoQueries.bindString(stmt, 6, Converters.listToJsonString(value.getUnreadMessages()));
    stmt.bindLong(7, value.getUnReadCount());
    DaoQueries.bindString(stmt, 8, value.getFirstUnreadMessageId());
    // The boolean is stored as 1 or 0, the same form bindArgs gives the muted and notMuted
    // arguments, so the SQL comparisons on isMuted match.
    stmt.bindLong(9, value.isMuted() ? 1 : 0);
  }

  // Builds one Chat from the cursor's current row, finding each column by name, so the SELECT *
  // column order does not matter; a missing column throws. NULL JSON columns become null fields
  // and are never passed to Gson or Converters.
  static Chat __entityCursorConverter_Chat(Cursor _cursor) {
    final Chat _entity = new Chat();
    _entity.setChatId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chatId")));
    final String _user = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user"));
    _entity.setUser(_user == null ? null : __gson.fromJson(_user, User.class));
    _entity.setNotificationId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId")));
    _entity.setLastMessageTimestamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTimestamp")));
    final String _lastMessage = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage"));
    _entity.setLastMessage(_lastMessage == null ? null : __gson.fromJson(_lastMessage, Message.class));
    final String _unread = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages"));
    _entity.setUnreadMessages(_unread == null ? null : Converters.jsonStringToList(_unread));
    _entity.setUnReadCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount")));
    _entity.setFirstUnreadMessageId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "firstUnreadMessageId")));
    // Any nonzero value reads as muted, e.g. 1 gives true and 0 gives false.
    _entity.setMuted(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted")) != 0);
    return _entity;
  }

  @Override
  public void insert(final Chat chat) {
    // The adapter's insert runs inside DaoQueries.inTransaction, so a failure rolls back and
    // leaves no partial row.
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfChat.insert(chat));
  }

  @Override
  public void update(final Chat chat) {
    DaoQueries.inTransaction(__db, () -> __updateAdapterOfChat.handle(chat));
  }

  @Override
  public Chat getChatData(final String chatId) {
    return DaoQueries.queryOne(__db, "SELECT * FROM Chat WHERE chatId = ? LIMIT 1", ChatDao_Impl::__entityCursorConverter_Chat, chatId);
  }

  @Override
  public LiveData<Chat> getChatLiveData(final String chatId) {
    return DaoQueries.liveOne(__db, "Chat", "SELECT * FROM Chat WHERE chatId = ? LIMIT 1", ChatDao_Impl::__entityCursorConverter_Chat, chatId);
  }

  @Override
  public Integer getCount() {
    return DaoQueries.queryOne(__db, "SELECT COUNT(*) FROM Chat", _cursor -> _cursor.isNull(0) ? null : _cursor.getInt(0));
  }

  @Override
  public Integer getMaxNotificationId() {
    // On an empty table MAX yields one row holding NULL. The isNull check returns null there,
    // instead of the 0 that getInt would give.
    return DaoQueries.queryOne(__db, "SELECT MAX(notificationId) FROM Chat", _cursor -> _cursor.isNull(0) ? null : _cursor.getInt(0));
  }

  @Override
  public void muteChat(final boolean muted, final String chatId) {
    // muted binds as 1 or 0 through DaoQueries.bindArgs, matching how isMuted is stored.
    DaoQueries.execute(__db, __preparedStmtOfMuteChat, muted, chatId);
  }

  @Override
  public List<Chat> getUnreadChat(final int minCount, final boolean notMuted) {
    // Example: minCount 0 and notMuted true make "? = 0" read 1 = 0, which is false, so only
    // unmuted chats with at least one unread message come back. With notMuted false it reads 0 =
    // 0, so muted chats are included.
    return DaoQueries.queryList(__db, "SELECT * FROM Chat WHERE unReadCount > ? AND (isMuted = 0 OR ? = 0)", ChatDao_Impl::__entityCursorConverter_Chat, minCount, notMuted);
  }

  @Override
  public long getUnreadMessageCount(final int minCount, final boolean notMuted) {
    // getLong(0) needs no null check because IFNULL always yields a number. E.g. unread counts 3,
    // 0 and 5 with minCount 0 give 3 + 5 = 8.
    return DaoQueries.queryOne(__db, "SELECT IFNULL(SUM(unReadCount), 0) FROM Chat WHERE unReadCount > ? AND (isMuted = 0 OR ? = 0)", _cursor -> _cursor.getLong(0), minCount, notMuted);
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
