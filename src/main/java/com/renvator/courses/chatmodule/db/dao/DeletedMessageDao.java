/*
 * Room declarations for DeletedMessage rows keyed by message id: an insert that replaces on
 * conflict, a one-row lookup, removal of one id, and a full clear. DeletedMessageDao_Impl runs
 * them.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvator.courses.chatmodule.model.realms.DeletedMessage;

@Dao
public interface DeletedMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeletedMessage deletedMessage);

    /**
     * Returns null when the id has no row.
     */
    @Query("SELECT * FROM DeletedMessage WHERE messageId = ? LIMIT 1")
    DeletedMessage getDeletedData(String messageId);

    // Deletes the DeletedMessage row of this message id.
    @Query("DELETE FROM DeletedMessage WHERE messageId = ?")
    void deleteDeletedMessage(String messageId);

    @Query("DELETE FROM DeletedMessage")
    void deleteAll();
}
