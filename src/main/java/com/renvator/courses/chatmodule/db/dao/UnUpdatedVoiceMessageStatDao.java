/*
 * Room DAO for UnUpdatedVoiceMessageStat rows. insert replaces a clashing row and getAll reads the
 * whole table. deleteData and deleteAll run the same DELETE, so either one empties the table.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvator.courses.chatmodule.model.realms.UnUpdatedVoiceMessageStat;

import java.util.List;

@Dao
public interface UnUpdatedVoiceMessageStatDao {
    // Called once the kept states were sent.
    @Query("DELETE FROM UnUpdatedVoiceMessageStat")
    void deleteData();

    @Query("SELECT * FROM UnUpdatedVoiceMessageStat")
    List<UnUpdatedVoiceMessageStat> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UnUpdatedVoiceMessageStat stat);

    @Query("DELETE FROM UnUpdatedVoiceMessageStat")
    void deleteAll();
}
