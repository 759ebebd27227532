/*
 * Declares the UnUpdatedStat storage operations: a plain list read, an observable lookup by id,
 * single and batch insert, update, and two deletion methods.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.lifecycle.LiveData;

import com.renvator.courses.chatmodule.model.realms.UnUpdatedStat;

import java.util.List;

public interface UnUpdatedStatDao {
    List<UnUpdatedStat> getAll();

    LiveData<UnUpdatedStat> getDeletedData(String id);

    void insertAll(List<UnUpdatedStat> unUpdatedStats);

    void insert(UnUpdatedStat unUpdatedStat);

    void update(UnUpdatedStat unUpdatedStat);

    void deleteData();

    void deleteAll();
}
