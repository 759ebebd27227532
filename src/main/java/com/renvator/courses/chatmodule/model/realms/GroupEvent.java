/*
 * Models one group event row and turns it into a chat message. createGroupEvent first fills in a
 * missing eventId and timestamp, then inserts the row through the group-event DAO of the app's
 * CoreDb. It then builds a Message of type GROUP_EVENT whose id is the event id and whose chat id
 * is the group user's uid, and hands it to RoomHelper together with the group user. describe()
 * supplies the message text from eventType, contextStart and contextEnd.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.model.constants.MessageType;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.chatmodule.utils.RoomHelper;

import java.util.UUID;

/**
 * Something that happened in a group (eventType 6: created by contextStart; 2: contextStart added
 * contextEnd). It is stored, and shown in the group's chat as a message of its own.
 */
@Entity
public class GroupEvent {
    /**
     * Any eventType other than these two falls through to the generic "changed the group" text in
     * describe().
     */
    public static final int EVENT_ADDED = 2;
    public static final int EVENT_CREATED = 6;

    /**
     * Left at 0 before insertion so that Room assigns the next key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String contextStart;
    private int eventType;
    private String contextEnd;
    private String timestamp;
    private String eventId;

    public GroupEvent() {
    }

    public GroupEvent(String contextStart, int eventType, String contextEnd) {
        this.contextStart = contextStart;
        this.eventType = eventType;
        this.contextEnd = contextEnd;
    }

    /**
     * Stores the event and adds it to the group's chat, creating the chat when it is the first
     * one. A null eventId gets a new one.
     */
    public void createGroupEvent(User groupUser, String eventId) {
        // The same value becomes the message id below, so the event row and its chat message share
        // one id, and Message equality goes by that id.
        this.eventId = eventId != null ? eventId : UUID.randomUUID().toString();
        // A timestamp set beforehand through setTimestamp is kept. Otherwise the current epoch
        // milliseconds are stored as text, the form that Message.compareTo parses.
        if (timestamp == null)
            timestamp = String.valueOf(System.currentTimeMillis());
        RoomHelper roomHelper = RoomHelper.getInstance();
        CoreDb coreDb = ((MyApp) MyApp.context()).getCoreDb();
        // The row is inserted before the message is built, so it is already stored if a later step
        // throws.
        coreDb.groupEventDao().insert(this);

        Message message = new Message();
        message.setMessageId(this.eventId);
        message.setChatId(groupUser.getUid());
        message.setType(MessageType.GROUP_EVENT);
        message.setContent(describe());
        message.setTimestamp(timestamp);
        message.setGroup(true);
        message.setFromId(contextStart);
        // The message is saved first, and then the same message goes to
        // saveChatIfNotExistsMainThread along with the group user, the chat DAO and the database.
        roomHelper.saveObjectToRealmMainThread(message);
        roomHelper.saveChatIfNotExistsMainThread(message, groupUser, coreDb.chatDao(), coreDb);
    }

    /**
     * For eventType 2 with contextStart "A" and contextEnd "B" this gives "A added B". contextEnd
     * is ignored for 6 and for every other type.
     */
    private String describe() {
        if (eventType == EVENT_CREATED)
            return contextStart + " created this group";
        if (eventType == EVENT_ADDED)
            return contextStart + " added " + contextEnd;
        return contextStart + " changed the group";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContextStart() {
        return contextStart;
    }

    public void setContextStart(String contextStart) {
        this.contextStart = contextStart;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getContextEnd() {
        return contextEnd;
    }

    public void setContextEnd(String contextEnd) {
        this.contextEnd = contextEnd;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
