/*
 * Maps Message objects to the 22-column Message table and back, and runs every MessageDao query
 * through DaoQueries. __bindMessage fills slots 1 to 22 in the fixed column order that both the
 * insert statement and the update's COLUMNS list use. __entityCursorConverter_Message reads rows
 * back by column name. Each write runs in its own transaction, whether through Room's adapters or
 * the shared delete statements. Reads return lists, single rows or null, and the two LiveData
 * methods rerun when the Message table changes.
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

import com.renvator.courses.chatmodule.model.realms.Message;

import java.util.List;

/**
 * DAO for the Message table. Writes run in their own transaction; reads map rows by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // SET clause for the update. It lists the same 22 columns in the same order as the insert, so
  // __bindMessage can fill slots 1 to 22 for both.
  private static final String COLUMNS = "`messageId` = ?,`fromId` = ?,`fromPhone` = ?,`toId` = ?,`type` = ?,`content` = ?,`timestamp` = ?,`chatId` = ?,`messageStat` = ?,`localPath` = ?,`downloadUploadStat` = ?,`metadata` = ?,`voiceMessageSeen` = ?,`mediaDuration` = ?,`thumb` = ?,`isForwarded` = ?,`videoThumb` = ?,`fileSize` = ?,`isGroup` = ?,`isBroadcast` = ?,`isSeen` = ?,`encryptionType` = ?";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByChatID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithThisID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of the
    // insert failing.
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Message` (`messageId`,`fromId`,`fromPhone`,`toId`,`type`,`content`,`timestamp`,`chatId`,`messageStat`,`localPath`,`downloadUploadStat`,`metadata`,`voiceMessageSeen`,`mediaDuration`,`thumb`,`isForwarded`,`videoThumb`,`fileSize`,`isGroup`,`isBroadcast`,`isSeen`,`encryptionType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        __bindMessage(stmt, value);
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Appending the WHERE to COLUMNS gives 23 placeholders, the last one for messageId.
        return "UPDATE OR ABORT `Message` SET " + COLUMNS + " WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        __bindMessage(stmt, value);
        // Slot 23 is the WHERE key and repeats slot 1, so an update never changes a row's
        // messageId. A message with no stored row is left untouched.
        stmt.bindString(23, value.getMessageId());
      }
    };
    this.__preparedStmtOfDeleteAllByChatID = DaoQueries.statement(__db, "DELETE FROM Message WHERE chatId = ?");
    this.__preparedStmtOfDeleteAllWithThisID = DaoQueries.statement(__db, "DELETE FROM Message WHERE messageId = ?");
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM Message");
  }

  // Slot order must match the column list of the insert and of COLUMNS. A new column needs a slot
  // here, an entry in both queries, and a read in the cursor converter. Strings go through
  // DaoQueries.bindString so null fields store NULL, except messageId, which is bound directly.
  // Booleans are stored as 1 or 0.
  private static void __bindMessage(SupportSQLiteStatement stmt, Message value) {
    stmt.bindString(1, value.getMessageId());
    DaoQueries.bindString(stmt, 2, value.getFromId());
    DaoQueries.bindString(stmt, 3, value.getFromPhone());
    DaoQueries.bindString(stmt, 4, value.getToId());
    stmt.bindLong(5, value.getType());
    DaoQueries.bindString(stmt, 6, value.getContent());
    DaoQueries.bindString(stmt, 7, value.getTimestamp());
    DaoQueries.bindString(stmt, 8, value.getChatId());
    stmt.bindLong(9, value.getMessageStat());
    DaoQueries.bindString(stmt, 10, value.getLocalPath());
    stmt.bindLong(11, value.getDownloadUploadStat());
    DaoQueries.bindString(stmt, 12, value.getMetadata());
    // The boolean filters bound in the queries below, such as voiceMessageSeen and isSeen, compare
    // against this 1 or 0 form.
    stmt.bindLong(13, value.isVoiceMessageSeen() ? 1 : 0);
    DaoQueries.bindString(stmt, 14, value.getMediaDuration());
    DaoQueries.bindString(stmt, 15, value.getThumb());
    stmt.bindLong(16, value.isForwarded() ? 1 : 0);
    DaoQueries.bindString(stmt, 17, value.getVideoThumb());
    DaoQueries.bindString(stmt, 18, value.getFileSize());
    stmt.bindLong(19, value.isGroup() ? 1 : 0);
    stmt.bindLong(20, value.isBroadcast() ? 1 : 0);
    stmt.bindLong(21, value.isSeen() ? 1 : 0);
    DaoQueries.bindString(stmt, 22, value.getEncryptionType());
  }

  // Builds one Message from the cursor's current row, finding columns by name, so the SELECT *
  // column order does not matter; a missing column throws. Booleans read back as nonzero, and NULL
  // text columns give null strings.
  static Message __entityCursorConverter_Message(Cursor _cursor) {
    final Message _entity = new Message();
    _entity.setMessageId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "messageId")));
    _entity.setFromId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fromId")));
    _entity.setFromPhone(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhone")));
    _entity.setToId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "toId")));
    _entity.setType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
    _entity.setContent(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content")));
    _entity.setTimestamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")));
    _entity.setChatId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chatId")));
    _entity.setMessageStat(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "messageStat")));
    _entity.setLocalPath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "localPath")));
    _entity.setDownloadUploadStat(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUploadStat")));
    _entity.setMetadata(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "metadata")));
    _entity.setVoiceMessageSeen(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "voiceMessageSeen")) != 0);
    _entity.setMediaDuration(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDuration")));
    _entity.setThumb(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "thumb")));
    _entity.setForwarded(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded")) != 0);
    _entity.setVideoThumb(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumb")));
    _entity.setFileSize(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize")));
    _entity.setGroup(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup")) != 0);
    _entity.setBroadcast(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcast")) != 0);
    _entity.setSeen(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen")) != 0);
    _entity.setEncryptionType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType")));
    return _entity;
  }

  @Override
  public void insert(final Message message) {
    // Runs in its own transaction, so a failure rolls the row back.
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfMessage.insert(message));
  }

  @Override
  public void update(final Message message) {
    // A message with no stored row updates nothing and raises no error.
    DaoQueries.inTransaction(__db, () -> __updateAdapterOfMessage.handle(message));
  }

  @Override
  public List<Message> getSortedMessageList(final String chatId) {
    // Rows come back in numeric timestamp order. E.g. "100", "25", "3" are returned as 3, 25, 100.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE chatId = ? ORDER BY CAST(timestamp AS INTEGER)", MessageDao_Impl::__entityCursorConverter_Message, chatId);
  }

  @Override
  public void deleteAllByChatID(final String chatId) {
    // Deletes every message of the chat in one statement and one transaction.
    DaoQueries.execute(__db, __preparedStmtOfDeleteAllByChatID, chatId);
  }

  @Override
  public List<Message> getUnreadAndUnDeliveredSentMessages(final String chatId, final String senderUid, final int sentStat, final int receivedStat) {
    // Returns senderUid's messages in this chat whose status is either of the two codes. Every
    // other status is left out.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE chatId = ? AND fromId = ? AND (messageStat = ? OR messageStat = ?)", MessageDao_Impl::__entityCursorConverter_Message, chatId, senderUid, sentStat, receivedStat);
  }

  @Override
  public List<Message> getUnReadIncomingMessages(final String chatId, final String myUid, final int readStat) {
    // Selects incoming messages: any sender but myUid, with any status except readStat.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE chatId = ? AND fromId != ? AND messageStat != ?", MessageDao_Impl::__entityCursorConverter_Message, chatId, myUid, readStat);
  }

  @Override
  public List<Message> getUnReadVoiceMessages(final String chatId, final int type, final boolean seen) {
    // seen binds as 1 or 0, matching the stored voiceMessageSeen.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE chatId = ? AND type = ? AND voiceMessageSeen = ?", MessageDao_Impl::__entityCursorConverter_Message, chatId, type, seen);
  }

  @Override
  public List<Message> getPendingMessages(final int excludedType, final int pendingStat, final int excludedTransferStat) {
    // Reads across all chats: status equal to pendingStat, and type and transfer status unequal to
    // the two excluded codes.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE type != ? AND messageStat = ? AND downloadUploadStat != ?", MessageDao_Impl::__entityCursorConverter_Message, excludedType, pendingStat, excludedTransferStat);
  }

  @Override
  public List<Message> getUnProcessedNetworkRequests(final int transferStat) {
    // Reads across all chats, matching on transfer status only.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE downloadUploadStat = ?", MessageDao_Impl::__entityCursorConverter_Message, transferStat);
  }

  @Override
  public LiveData<List<Message>> getObservableList(final int readStat, final String chatId) {
    // Any write to the Message table reruns the query, even a write to another chat.
    return DaoQueries.liveList(__db, "Message", "SELECT * FROM Message WHERE messageStat != ? AND chatId = ?", MessageDao_Impl::__entityCursorConverter_Message, readStat, chatId);
  }

  @Override
  public List<Message> getMessagesForDownloadUploadState(final String messageId) {
    // Returns a list, which is empty when the id is unknown.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE messageId = ?", MessageDao_Impl::__entityCursorConverter_Message, messageId);
  }

  @Override
  public List<Message> setMessagesAsReadLocally(final String chatId, final String myUid, final int excludedType, final int readStat) {
    // Selects only; this query does not change any message status.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE chatId = ? AND fromId != ? AND type != ? AND messageStat != ?", MessageDao_Impl::__entityCursorConverter_Message, chatId, myUid, excludedType, readStat);
  }

  @Override
  public LiveData<List<Message>> getMessageList(final String chatId) {
    // Same ordering as getSortedMessageList, but the query reruns on each change to the Message
    // table while observed.
    return DaoQueries.liveList(__db, "Message", "SELECT * FROM Message WHERE chatId = ? ORDER BY CAST(timestamp AS INTEGER)", MessageDao_Impl::__entityCursorConverter_Message, chatId);
  }

  @Override
  public List<Message> getMessageListWithouLiveData(final String chatId) {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE chatId = ?", MessageDao_Impl::__entityCursorConverter_Message, chatId);
  }

  @Override
  public Message getMessageDataWithMachCHatid(final String messageId, final String chatId) {
    // Returns null when no row has both the message id and the chat id.
    return DaoQueries.queryOne(__db, "SELECT * FROM Message WHERE messageId = ? AND chatId = ? LIMIT 1", MessageDao_Impl::__entityCursorConverter_Message, messageId, chatId);
  }

  @Override
  public Message getMessageData(final String messageId) {
    // Returns the first row with this id, or null.
    return DaoQueries.queryOne(__db, "SELECT * FROM Message WHERE messageId = ? LIMIT 1", MessageDao_Impl::__entityCursorConverter_Message, messageId);
  }

  @Override
  public void deleteAllWithThisID(final String messageId) {
    // Removes each row with this id through the shared statement, inside a transaction.
    DaoQueries.execute(__db, __preparedStmtOfDeleteAllWithThisID, messageId);
  }

  @Override
  public List<Message> getLast7UnreadMessages(final String myUid, final int excludedType, final int deletedType, final int readStat, final boolean seen) {
    // The five arguments bind in order: myUid, excludedType, deletedType, readStat, then seen as 1
    // or 0.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE fromId != ? AND type != ? AND type != ? AND messageStat != ? AND isSeen = ? ORDER BY CAST(timestamp AS INTEGER) DESC", MessageDao_Impl::__entityCursorConverter_Message, myUid, excludedType, deletedType, readStat, seen);
  }

  @Override
  public List<Message> getmessageListsimple(final String messageId) {
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE messageId = ?", MessageDao_Impl::__entityCursorConverter_Message, messageId);
  }

  @Override
  public List<Message> searchForMessage(final String chatId, final String keyword, final int sentType, final int receivedType) {
    // The keyword is joined between the two % signs by SQL concatenation, so it is bound as a
    // value and matches as a substring. SQLite's LIKE ignores ASCII case by default, so "Hi"
    // matches "hi there".
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE chatId = ? AND content LIKE '%' || ? || '%' AND (type = ? OR type = ?)", MessageDao_Impl::__entityCursorConverter_Message, chatId, keyword, sentType, receivedType);
  }

  @Override
  public List<Message> getMediaInChat(final String chatId, final int type1, final int type2, final int type3, final int type4, final int type5) {
    // All six arguments bind in order, and the five types may repeat.
    return DaoQueries.queryList(__db, "SELECT * FROM Message WHERE chatId = ? AND type IN (?, ?, ?, ?, ?)", MessageDao_Impl::__entityCursorConverter_Message, chatId, type1, type2, type3, type4, type5);
  }

  @Override
  public void deleteAll() {
    // Empties the Message table inside one transaction.
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
