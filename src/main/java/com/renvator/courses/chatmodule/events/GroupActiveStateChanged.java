package com.renvator.courses.chatmodule.events;

/**
 * Posted on the EventBus when the signed-in user joins or leaves a group.
 */
public class GroupActiveStateChanged {
    /**
     * Both fields are final, so every change is posted as a new event object.
     */
    private final String groupId;
    private final boolean isActive;

    public GroupActiveStateChanged(String groupId, boolean isActive) {
        this.groupId = groupId;
        this.isActive = isActive;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isActive() {
        return isActive;
    }
}
