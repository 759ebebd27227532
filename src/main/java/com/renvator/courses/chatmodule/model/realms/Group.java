/*
 * Plain bean for a group's data. Fields without @Ignore map to columns, while adminsUids and users
 * stay out of the table.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.room.Ignore;

import java.util.ArrayList;
import java.util.List;

/**
 * The group part of a group's User row (columns grp_*). Its members and admins live in the
 * realtime database and in memory only.
 */
public class Group {
    /**
     * UserDao's group queries match on this value through the grp_groupId column.
     */
    private String groupId;
    /**
     * Reached through three accessors: isActive, getActive and setActive. UserDao writes it as
     * grp_isActive.
     */
    private boolean isActive;
    private String createdByNumber;
    private long timestamp;
    /**
     * The snake-case name carries into getMember_count and setMember_count, and UserDao reads and
     * writes it as grp_member_count.
     */
    private long member_count;
    private boolean onlyAdminsCanPost;
    private String currentGroupLink;
    @Ignore
    private List<String> adminsUids = new ArrayList<>();
    @Ignore
    private List<User> users = new ArrayList<>();

    public Group() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isActive() {
        return isActive;
    }

    // The Kotlin code reads and writes this as the property "active".
    public boolean getActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getCreatedByNumber() {
        return createdByNumber;
    }

    public void setCreatedByNumber(String createdByNumber) {
        this.createdByNumber = createdByNumber;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getMember_count() {
        return member_count;
    }

    public void setMember_count(long member_count) {
        this.member_count = member_count;
    }

    public boolean isOnlyAdminsCanPost() {
        return onlyAdminsCanPost;
    }

    // The Kotlin code reads and writes this as the property "onlyAdminsCanPost".
    public boolean getOnlyAdminsCanPost() {
        return onlyAdminsCanPost;
    }

    public void setOnlyAdminsCanPost(boolean onlyAdminsCanPost) {
        this.onlyAdminsCanPost = onlyAdminsCanPost;
    }

    public String getCurrentGroupLink() {
        return currentGroupLink;
    }

    public void setCurrentGroupLink(String currentGroupLink) {
        this.currentGroupLink = currentGroupLink;
    }

    public List<String> getAdminsUids() {
        return adminsUids;
    }

    public void setAdminsUids(List<String> adminsUids) {
        this.adminsUids = adminsUids;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getUsers.
     */
    public void setUsers(List<User> users) {
        this.users = users;
    }
}
