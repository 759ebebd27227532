/*
 * Room row for a person or a group under uid, with the group's fields stored as grp_-prefixed
 * columns of the same row. Two static helpers turn user lists into uid-to-admin-flag maps. equals
 * and hashCode use uid alone, so two rows for the same uid count as one user in sets and maps.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A chat user, or a group (isGroupBool) whose group part is embedded in the grp_ columns.
 */
@Entity
public class User {
    /**
     * The key: at most one row per uid, whether it stands for a person or a group.
     */
    @PrimaryKey
    private String uid;
    private String photo;
    private String status;
    private String phone;
    private String userLocalPhoto;
    private String userName;
    private boolean isBlocked;
    private String appVer;
    private String thumbImg;
    private boolean isGroupBool;
    private boolean isBroadcastBool;
    private boolean isStoredInContacts;
    private long lastTimeFetchedImage;
    /**
     * Group's fields are stored as grp_ columns of this row, with no separate table.
     */
    @Embedded(prefix = "grp_")
    private Group group;

    public User() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserLocalPhoto() {
        return userLocalPhoto;
    }

    public void setUserLocalPhoto(String userLocalPhoto) {
        this.userLocalPhoto = userLocalPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        this.isBlocked = blocked;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public boolean isGroupBool() {
        return isGroupBool;
    }

    public void setGroupBool(boolean groupBool) {
        this.isGroupBool = groupBool;
    }

    public boolean isBroadcastBool() {
        return isBroadcastBool;
    }

    public void setBroadcastBool(boolean broadcastBool) {
        this.isBroadcastBool = broadcastBool;
    }

    public boolean isStoredInContacts() {
        return isStoredInContacts;
    }

    public void setStoredInContacts(boolean storedInContacts) {
        this.isStoredInContacts = storedInContacts;
    }

    public long getLastTimeFetchedImage() {
        return lastTimeFetchedImage;
    }

    public void setLastTimeFetchedImage(long lastTimeFetchedImage) {
        this.lastTimeFetchedImage = lastTimeFetchedImage;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    // The Kotlin code reads and writes this as the property "groupBool".
    public boolean getGroupBool() {
        return isGroupBool;
    }

    /**
     * The members of a new group for the realtime database: uid to true for an admin, false otherwise.
     */
    public static Map<String, Object> toAdminsMap(List<User> users, List<User> adminUsers) {
        // Non-admins go in first and admins are put afterwards, so a uid in both lists ends as
        // true. For example, users [a, b] and admins [a] give {a: true, b: false}. Admins missing
        // from users are added as true.
        Map<String, Object> map = toMap(users, false);
        map.putAll(toMap(adminUsers, true));
        return map;
    }

    /**
     * Duplicate uids collapse into one key, and an empty list gives an empty map. A user with a
     * null uid becomes HashMap's null key.
     */
    public static Map<String, Object> toMap(List<User> users, boolean isAdmin) {
        Map<String, Object> map = new HashMap<>();
        for (User user : users)
            map.put(user.getUid(), isAdmin);
        return map;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false whenever this uid is null, even when o is this same object.
        return o instanceof User && uid != null && uid.equals(((User) o).uid);
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null uid, matching equals, which never matches such a user.
        return uid == null ? 0 : uid.hashCode();
    }
}
