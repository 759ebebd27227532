/*
 * Declares Room operations on the PhoneNumber table: inserts and updates that replace conflicting
 * rows, clearing the table, and a LiveData view of every row.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvator.courses.chatmodule.model.realms.PhoneNumber;

import java.util.List;

@Dao
public interface PhoneNumberDao {
     @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PhoneNumber phoneNumber);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PhoneNumber> phoneNumbersList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PhoneNumber phoneNumber);

    @Query("DELETE FROM PhoneNumber")
    void deleteAll();

    /**
     * While it is observed, the returned LiveData re-queries and emits a fresh list after each
     * change to the PhoneNumber table.
     */
    @Query("SELECT * FROM PhoneNumber")
    LiveData<List<PhoneNumber>> getAll();
}
