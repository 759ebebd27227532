/*
 * Room entity holding only a messageId as primary key. Both constructors leave the key non-null:
 * the no-argument one through the empty default, the other through its argument.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A message deleted by its sender before it reached this phone.
 */
@Entity
public class DeletedMessage {
    @PrimaryKey
    @NonNull
    private String messageId = "";

    public DeletedMessage() {
    }

    public DeletedMessage(@NonNull String messageId) {
        this.messageId = messageId;
    }

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(@NonNull String messageId) {
        this.messageId = messageId;
    }
}
