/*
 * Room declarations for JobId rows, which pair an id string with a numeric jobId and a
 * voice-message flag. They cover insert with replace, lookups by either id, deletion by id and
 * flag, a row count and a full clear.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvator.courses.chatmodule.model.realms.JobId;

import java.util.List;

@Dao
public interface JobIdDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JobId jobId);

    @Query("SELECT * FROM JobId WHERE id = ? AND isVoiceMessage = ?")
    List<JobId> getJob(String id, boolean isVoiceMessage);

    @Query("SELECT * FROM JobId WHERE jobId = ? AND isVoiceMessage = ?")
    List<JobId> getJobwithJobID(int jobId, boolean isVoiceMessage);

    @Query("DELETE FROM JobId WHERE id = ? AND isVoiceMessage = ?")
    void deleteJob(String id, boolean isVoiceMessage);

    @Query("SELECT COUNT(*) FROM JobId")
    Integer getCount();

    @Query("DELETE FROM JobId")
    void deleteAll();
}
