/*
 * Room row copying the fields of the message a reply quotes: ids, sender phone, type, content,
 * media details, broadcast flag and encryption type, plus an embedded location. It carries no
 * timestamp, chat id or delivery state, so it cannot stand in for a full Message. It is also
 * embedded as a whole in TempMessage.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The message a reply quotes.
 */
@Entity
public class QuotedMessage {
    @PrimaryKey(autoGenerate = true)
    private int primarykey;
    /**
     * A plain column here, not a key, so duplicates are allowed.
     */
    private String messageId;
    private String fromId;
    private String fromPhone;
    private String toId;
    private int type;
    private String content;
    private String metadata;
    private String mediaDuration;
    private String thumb;
    private String fileSize;
    private boolean isBroadcast;
    private String encryptionType;
    /**
     * Room joins the prefix directly to the field names, giving loc_qlat, loc_qlng and so on. When
     * this class is itself embedded in TempMessage, the outer prefix is added in front of these as
     * well.
     */
    @Embedded(prefix = "loc_q")
    private RealmLocation location;

    public QuotedMessage() {
    }

    public int getPrimarykey() {
        return primarykey;
    }

    public void setPrimarykey(int primarykey) {
        this.primarykey = primarykey;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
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

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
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

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isBroadcast() {
        return isBroadcast;
    }

    public void setBroadcast(boolean broadcast) {
        this.isBroadcast = broadcast;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public RealmLocation getLocation() {
        return location;
    }

    public void setLocation(RealmLocation location) {
        this.location = location;
    }
}
