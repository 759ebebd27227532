/*
 * Room entity whose only column, uid, is its primary key. The empty default keeps the @NonNull key
 * set when the no-argument constructor is used.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The user whose data the local store holds.
 */
@Entity
public class CurrentUserInfo {
    @PrimaryKey
    @NonNull
    private String uid = "";

    public CurrentUserInfo() {
    }

    public CurrentUserInfo(@NonNull String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public void setUid(@NonNull String uid) {
        this.uid = uid;
    }
}
