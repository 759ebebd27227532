/*
 * Declares Room operations on the QuotedMessage table: inserts and updates that replace
 * conflicting rows, a bulk delete, and a LiveData of every row that is refreshed when the table
 * changes.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvator.courses.chatmodule.model.realms.QuotedMessage;

import java.util.List;

@Dao
public interface QuotedMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuotedMessage quotedMessage);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QuotedMessage> quotedMessagesList);

    /**
     * OR REPLACE also applies to the update, so new values that clash with another row's key
     * delete that row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(QuotedMessage quotedMessage);

    @Query("DELETE FROM QuotedMessage")
    void deleteAll();

    @Query("SELECT * FROM QuotedMessage")
    LiveData<List<QuotedMessage>> getAll();
}
