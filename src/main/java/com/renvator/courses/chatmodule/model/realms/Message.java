/*
 * Holds one chat message row keyed by messageId, with sender, recipient, type, content and
 * media-state fields. Ordering parses timestamp through time(), while equals and hashCode look
 * only at messageId. A HashSet therefore keeps one object per id whatever its content. A sorted
 * collection compares by time alone, so it treats two messages with the same time as the same
 * element.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.renvator.courses.chatmodule.model.constants.MessageType;

/**
 * A chat message. Messages sort by their timestamp (milliseconds as text) and are equal when their
 * ids are.
 */
@Entity
public class Message implements Comparable<Message> {
    @PrimaryKey
    @NonNull
    private String messageId = "";
    private String fromId;
    private String fromPhone;
    private String toId;
    /**
     * Compared against MessageType constants in isTextMessage and isMediaType.
     */
    private int type;
    private String content;
    /**
     * Must hold whole decimal milliseconds to sort correctly. "12345" sorts as 12345, while "12.5"
     * or null sort as 0.
     */
    private String timestamp;
    private String chatId;
    private int messageStat;
    private String localPath;
    private int downloadUploadStat;
    private String metadata;
    private boolean voiceMessageSeen;
    private String mediaDuration;
    private String thumb;
    private boolean isForwarded;
    private String videoThumb;
    private String fileSize;
    private boolean isGroup;
    private boolean isBroadcast;
    private boolean isSeen;
    private String encryptionType;

    public Message() {
    }

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(@NonNull String messageId) {
        this.messageId = messageId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getMessageStat() {
        return messageStat;
    }

    public void setMessageStat(int messageStat) {
        this.messageStat = messageStat;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDownloadUploadStat() {
        return downloadUploadStat;
    }

    public void setDownloadUploadStat(int downloadUploadStat) {
        this.downloadUploadStat = downloadUploadStat;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public boolean isVoiceMessageSeen() {
        return voiceMessageSeen;
    }

    public void setVoiceMessageSeen(boolean voiceMessageSeen) {
        this.voiceMessageSeen = voiceMessageSeen;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(String mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isForwarded() {
        return isForwarded;
    }

    public void setForwarded(boolean forwarded) {
        isForwarded = forwarded;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isBroadcast() {
        return isBroadcast;
    }

    public void setBroadcast(boolean broadcast) {
        isBroadcast = broadcast;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    /**
     * Only the two text constants count; every other type returns false.
     */
    public boolean isTextMessage() {
        return type == MessageType.SENT_TEXT || type == MessageType.RECEIVED_TEXT;
    }

    public boolean isMediaType() {
        return MessageType.isMediaType(type);
    }

    /**
     * Long.parseLong throws NumberFormatException for null, empty or non-numeric text, so all of
     * these become 0 and sort before any valid time.
     */
    private long time() {
        try {
            return Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int compareTo(Message other) {
        // Long.compare is used instead of subtraction, so widely apart values cannot overflow into
        // the wrong sign.
        return Long.compare(time(), other.time());
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a null check.
        return o instanceof Message && messageId.equals(((Message) o).messageId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, keeping hash-based collections consistent.
        return messageId.hashCode();
    }
}
