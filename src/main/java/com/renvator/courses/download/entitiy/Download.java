/*
 * Room entity for one download row, keyed by id and carrying a title, a source url, a local file
 * path, a size and a status, all read and written through plain getters and setters.
 */
package com.renvator.courses.download.entitiy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded (or downloading) lesson video.
 */
@Entity
public class Download {
    /**
     * Room does not generate this key, so the caller sets it. DownloadsTest saves a row with id 7
     * and reads it back by that same id.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String url;
    private String localPath;
    private long size;
    private int status;

    /**
     * Room needs this no-argument constructor to build rows, and fills the fields through the
     * setters.
     */
    public Download() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
