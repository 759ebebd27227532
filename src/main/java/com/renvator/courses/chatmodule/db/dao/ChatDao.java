/*
 * Declares the Chat table operations that Room maps to SQL: whole-row insert and update, lookups
 * by chatId, counts and unread filters, and bulk mute and delete. ChatDao_Impl carries each one
 * out.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvator.courses.chatmodule.model.realms.Chat;

import java.util.List;

@Dao
public interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Chat chat);

    @Update
    void update(Chat chat);

    @Query("SELECT * FROM Chat WHERE chatId = ? LIMIT 1")
    Chat getChatData(String chatId);

    @Query("SELECT * FROM Chat WHERE chatId = ? LIMIT 1")
    LiveData<Chat> getChatLiveData(String chatId);

    @Query("SELECT COUNT(*) FROM Chat")
    Integer getCount();

    /**
     * MAX over an empty table is NULL, so this Integer is null until at least one chat row exists.
     */
    @Query("SELECT MAX(notificationId) FROM Chat")
    Integer getMaxNotificationId();

    @Query("UPDATE Chat SET isMuted = ? WHERE chatId = ?")
    void muteChat(boolean muted, String chatId);

    // Chats with more than minCount unread messages, muted ones left out when notMuted is true.
    @Query("SELECT * FROM Chat WHERE unReadCount > ? AND (isMuted = 0 OR ? = 0)")
    List<Chat> getUnreadChat(int minCount, boolean notMuted);

    /**
     * IFNULL turns the NULL sum of zero matching rows into 0, so the long result never needs a
     * null check.
     */
    @Query("SELECT IFNULL(SUM(unReadCount), 0) FROM Chat WHERE unReadCount > ? AND (isMuted = 0 OR ? = 0)")
    long getUnreadMessageCount(int minCount, boolean notMuted);

    @Query("DELETE FROM Chat")
    void deleteAll();
}
