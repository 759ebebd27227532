/*
 * Room declarations for the CurrentUserInfo table: an insert that replaces on conflict, a read of
 * every row, and a full clear. CurrentUserInfoDao_Impl runs them.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvator.courses.chatmodule.model.realms.CurrentUserInfo;

import java.util.List;

@Dao
public interface CurrentUserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CurrentUserInfo currentUserInfo);

    @Query("SELECT * FROM CurrentUserInfo")
    List<CurrentUserInfo> getAll();

    @Query("DELETE FROM CurrentUserInfo")
    void deleteAll();
}
