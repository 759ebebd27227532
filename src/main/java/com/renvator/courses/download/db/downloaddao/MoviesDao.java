/*
 * Room insert of a Download; an existing row that clashes on a unique key is deleted and replaced.
 */
package com.renvator.courses.download.db.downloaddao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.renvator.courses.download.entitiy.Download;

@Dao
public interface MoviesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveMediaToFavorite1(Download download);
}
