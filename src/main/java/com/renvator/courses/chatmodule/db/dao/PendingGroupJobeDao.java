/*
 * Room DAO for PendingGroupJob rows: inserts and updates replace clashing rows, reads return the
 * whole table or one row by groupId, and deletes clear the whole table or one groupId.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvator.courses.chatmodule.model.realms.PendingGroupJob;

import java.util.List;

@Dao
public interface PendingGroupJobeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PendingGroupJob pendingGroupJob);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PendingGroupJob> pendingGroupJobs);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PendingGroupJob pendingGroupJob);

    /**
     * SQLite table names ignore case, so PendingGroupJOb names the same table the other queries
     * use.
     */
    @Query("DELETE FROM PendingGroupJOb WHERE groupId=?")
    void deletePendingGroupJob(String groupId);

    @Query("DELETE FROM PendingGroupJob")
    void deleteAll();

    @Query("SELECT * FROM PendingGroupJob")
    List<PendingGroupJob> getAll();

    @Query("SELECT * FROM PendingGroupJob WHERE groupId = ?")
    PendingGroupJob getPendingGroupJob(String groupId);
}
