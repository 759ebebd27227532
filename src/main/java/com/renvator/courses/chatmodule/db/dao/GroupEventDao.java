/*
 * Room declarations for GroupEvent rows: an insert that replaces on conflict, and a full clear.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvator.courses.chatmodule.model.realms.GroupEvent;

@Dao
public interface GroupEventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GroupEvent groupEvent);

    @Query("DELETE FROM GroupEvent")
    void deleteAll();
}
