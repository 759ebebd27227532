/*
 * Room row recording, at most once per group id, a job type and an optional GroupEvent whose
 * fields are stored as extra columns of the same row rather than in a table of their own.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A group change that still has to be fetched from the server.
 */
@Entity
public class PendingGroupJob {
    /**
     * The group id is the key, so a group has at most one pending row.
     */
    @PrimaryKey
    private String groupId;
    private int type;
    /**
     * The prefix makes GroupEvent's columns event_id, event_eventType and so on, apart from this
     * row's own columns.
     */
    @Embedded(prefix = "event_")
    private GroupEvent groupEvent;

    public PendingGroupJob() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GroupEvent getGroupEvent() {
        return groupEvent;
    }

    public void setGroupEvent(GroupEvent groupEvent) {
        this.groupEvent = groupEvent;
    }
}
