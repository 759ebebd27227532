/*
 * Room DAO for User rows, where a group's fields sit in grp_-prefixed columns of the same table.
 * Inserts and updates replace clashing rows, and the group queries find the row by grp_groupId.
 * getAll and getGroupUSers return LiveData.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvator.courses.chatmodule.model.realms.User;

import java.util.List;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<User> users);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(User user);

    @Query("DELETE FROM User")
    void deleteAll();

    @Query("DELETE FROM User WHERE uid=?")
    void deleteUserByID(String uid);

    @Query("UPDATE User SET grp_isActive=? WHERE grp_groupId=?")
    void updateGroupByID(String groupId, boolean isActive);

    @Query("UPDATE User SET grp_member_count =? where grp_groupId=?")
    void setGroupUSers(String groupId, long memberCount);

    @Query("SELECT * FROM User")
    LiveData<List<User>> getAll();

    /**
     * Room returns null when no user has this uid.
     */
    @Query("SELECT * FROM User WHERE uid = ?")
    User getAUserByID(String uid);

    /**
     * Returns null when no row has this phone.
     */
    @Query("SELECT * FROM User WHERE phone = ?")
    User getAUserByNumber(String phone);

    @Query("SELECT grp_member_count FROM User where grp_groupId=?")
    LiveData<Long> getGroupUSers(String groupId);
}
