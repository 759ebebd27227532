package com.renvator.courses.chatmodule.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Groups are stored as User rows with isGroupBool set.
 */
@Dao
public interface GroupDao {
    /**
     * Removes only rows with isGroupBool 1; other User rows stay.
     */
    @Query("DELETE FROM User WHERE isGroupBool = 1")
    void deleteAll();
}
