/*
 * Room row queueing a voice message's listened flag for a uid, keyed by message id.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A voice message listened to while its state could not be sent; kept until it is.
 */
@Entity
public class UnUpdatedVoiceMessageStat {
    private String uid;
    @PrimaryKey
    @NonNull
    private String messageId = "";
    private boolean isListened;

    public UnUpdatedVoiceMessageStat() {
    }

    public UnUpdatedVoiceMessageStat(String uid, @NonNull String messageId, boolean isListened) {
        this.uid = uid;
        this.messageId = messageId;
        this.isListened = isListened;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(@NonNull String messageId) {
        this.messageId = messageId;
    }

    public boolean isListened() {
        return isListened;
    }

    public void setListened(boolean listened) {
        isListened = listened;
    }
}
