/*
 * Room entity for one conversation, keyed by chatId. It is a plain bean with a no-argument
 * constructor and a getter and setter for each field.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with a user or a group. Its user, last message and unread messages are stored as
 * JSON in their columns.
 */
@Entity
public class Chat {
    @PrimaryKey
    @NonNull
    private String chatId = "";
    private User user;
    private int notificationId;
    private String lastMessageTimestamp;
    private Message lastMessage;
    /**
     * Starts as an empty list, so a new chat gives an empty list rather than null.
     * setUnreadMessages stores the caller's list itself, not a copy.
     */
    private List<Message> unreadMessages = new ArrayList<>();
    /**
     * Kept apart from unreadMessages, and setting the list leaves this count unchanged, so both
     * must be set to agree.
     */
    private int unReadCount;
    /**
     * Empty string rather than null until it is set.
     */
    private String firstUnreadMessageId = "";
    private boolean isMuted;

    public Chat() {
    }

    @NonNull
    public String getChatId() {
        return chatId;
    }

    public void setChatId(@NonNull String chatId) {
        this.chatId = chatId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public void setLastMessageTimestamp(String lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public List<Message> getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(List<Message> unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getFirstUnreadMessageId() {
        return firstUnreadMessageId;
    }

    public void setFirstUnreadMessageId(String firstUnreadMessageId) {
        this.firstUnreadMessageId = firstUnreadMessageId;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }
}
