/*
 * Room row that ties a scheduled job number, its primary key, to a message id, with a flag marking
 * voice-message jobs.
 */
package com.renvator.courses.chatmodule.model.realms;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The scheduled job that uploads or downloads a message (or marks a voice message listened).
 */
@Entity
public class JobId {
    /**
     * The job number is the key, so there is one row per job.
     */
    @PrimaryKey
    private int jobId;
    /**
     * Not unique: several job rows can carry the same id.
     */
    private String id;
    private boolean isVoiceMessage;

    public JobId() {
    }

    public JobId(String id, int jobId, boolean isVoiceMessage) {
        this.id = id;
        this.jobId = jobId;
        this.isVoiceMessage = isVoiceMessage;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isVoiceMessage() {
        return isVoiceMessage;
    }

    public void setVoiceMessage(boolean voiceMessage) {
        isVoiceMessage = voiceMessage;
    }
}
