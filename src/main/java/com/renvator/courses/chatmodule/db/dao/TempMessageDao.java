/*
 * Declares the TempMessage storage operations: an observable list of all rows, lookup and deletion
 * by messageId, single and batch insert, update, and clearing.
 */
package com.renvator.courses.chatmodule.db.dao;

import androidx.lifecycle.LiveData;

import com.renvator.courses.chatmodule.model.realms.TempMessage;

import java.util.List;

public interface TempMessageDao {
    LiveData<List<TempMessage>> getAll();

    TempMessage getMessageData(String messageId);

    void deleteAllWithThisID(String messageId);

    void insertAll(List<TempMessage> tempMessage);

    void insert(TempMessage tempMessage);

    void update(TempMessage tempMessage);

    void deleteAll();
}
