/*
 * Declares the Room queries on the Message table: whole-row inserts and updates, reads filtered by
 * chat, sender, type and status codes, LiveData views of a chat, and deletes by chat, by message
 * id or of everything. Type and status values come in as int parameters, so each caller supplies
 * the codes to match or exclude. MessageDao_Impl runs each query.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvator.courses.chatmodule.model.realms.Message;

import java.util.List;

@Dao
public interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Message message);

    @Update
    void update(Message message);

    /**
     * CAST(timestamp AS INTEGER) sorts the text timestamps numerically. So "9" comes before "10",
     * where text order would put "10" first.
     */
    @Query("SELECT * FROM Message WHERE chatId = ? ORDER BY CAST(timestamp AS INTEGER)")
    List<Message> getSortedMessageList(String chatId);

    @Query("DELETE FROM Message WHERE chatId = ?")
    void deleteAllByChatID(String chatId);

    /**
     * Selects the messages sent by senderUid whose status equals either of the two given codes.
     */
    @Query("SELECT * FROM Message WHERE chatId = ? AND fromId = ? AND (messageStat = ? OR messageStat = ?)")
    List<Message> getUnreadAndUnDeliveredSentMessages(String chatId, String senderUid, int sentStat, int receivedStat);

    @Query("SELECT * FROM Message WHERE chatId = ? AND fromId != ? AND messageStat != ?")
    List<Message> getUnReadIncomingMessages(String chatId, String myUid, int readStat);

    @Query("SELECT * FROM Message WHERE chatId = ? AND type = ? AND voiceMessageSeen = ?")
    List<Message> getUnReadVoiceMessages(String chatId, int type, boolean seen);

    @Query("SELECT * FROM Message WHERE type != ? AND messageStat = ? AND downloadUploadStat != ?")
    List<Message> getPendingMessages(int excludedType, int pendingStat, int excludedTransferStat);

    @Query("SELECT * FROM Message WHERE downloadUploadStat = ?")
    List<Message> getUnProcessedNetworkRequests(int transferStat);

    @Query("SELECT * FROM Message WHERE messageStat != ? AND chatId = ?")
    LiveData<List<Message>> getObservableList(int readStat, String chatId);

    @Query("SELECT * FROM Message WHERE messageId = ?")
    List<Message> getMessagesForDownloadUploadState(String messageId);

    /**
     * The query only selects rows; it changes no status.
     */
    @Query("SELECT * FROM Message WHERE chatId = ? AND fromId != ? AND type != ? AND messageStat != ?")
    List<Message> setMessagesAsReadLocally(String chatId, String myUid, int excludedType, int readStat);

    @Query("SELECT * FROM Message WHERE chatId = ? ORDER BY CAST(timestamp AS INTEGER)")
    LiveData<List<Message>> getMessageList(String chatId);

    @Query("SELECT * FROM Message WHERE chatId = ?")
    List<Message> getMessageListWithouLiveData(String chatId);

    @Query("SELECT * FROM Message WHERE messageId = ? AND chatId = ? LIMIT 1")
    Message getMessageDataWithMachCHatid(String messageId, String chatId);

    @Query("SELECT * FROM Message WHERE messageId = ? LIMIT 1")
    Message getMessageData(String messageId);

    @Query("DELETE FROM Message WHERE messageId = ?")
    void deleteAllWithThisID(String messageId);

    /**
     * Rows come newest first by numeric timestamp, and every matching row is returned.
     */
    @Query("SELECT * FROM Message WHERE fromId != ? AND type != ? AND type != ? AND messageStat != ? AND isSeen = ? ORDER BY CAST(timestamp AS INTEGER) DESC")
    List<Message> getLast7UnreadMessages(String myUid, int excludedType, int deletedType, int readStat, boolean seen);

    @Query("SELECT * FROM Message WHERE messageId = ?")
    List<Message> getmessageListsimple(String messageId);

    /**
     * Substring match: the keyword is wrapped in % on both sides, so "lo" finds "hello".
     */
    @Query("SELECT * FROM Message WHERE chatId = ? AND content LIKE '%' || ? || '%' AND (type = ? OR type = ?)")
    List<Message> searchForMessage(String chatId, String keyword, int sentType, int receivedType);

    /**
     * Returns the messages whose type equals any of the five given codes.
     */
    @Query("SELECT * FROM Message WHERE chatId = ? AND type IN (?, ?, ?, ?, ?)")
    List<Message> getMediaInChat(String chatId, int type1, int type2, int type3, int type4, int type5);

    @Query("DELETE FROM Message")
    void deleteAll();
}
