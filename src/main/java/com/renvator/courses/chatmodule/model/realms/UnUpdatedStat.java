/*
 * Room row queueing a state value for a message, together with a uid, until it can be sent.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A message state that could not be sent yet; kept until it is.
 */
@Entity
public class UnUpdatedStat {
    /**
     * Keyed by message id, so only one queued state per message can be stored.
     */
    @PrimaryKey
    private String messageId;
    private String uid;
    private int statToBeUpdated;

    public UnUpdatedStat() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatToBeUpdated() {
        return statToBeUpdated;
    }

    public void setStatToBeUpdated(int statToBeUpdated) {
        this.statToBeUpdated = statToBeUpdated;
    }
}
