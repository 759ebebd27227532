/*
 * Room query for one Download row by id, as LiveData that is re-queried whenever the Download
 * table changes.
 */
package com.renvator.courses.download.db.downloaddao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.renvator.courses.download.entitiy.Download;

@Dao
public interface DownloadDataDao {
    @Query("SELECT * FROM Download WHERE id = ?")
    LiveData<Download> getDownLoadedMediaInfo(int id);
}
