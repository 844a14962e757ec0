/*
 * Mutable holder for one edited-video record, filled field by field through its setters.
 */
package com.hd.mdownload.model;

/**
 * 编辑过的视频（表 edit_video 的一行）
 */
public class VideoEdit {
    private String fileId;
    /**
     * The creation date and time are kept as two separate strings.
     */
    private String createDate;
    private String createTime;
    private int duration;
    private String name;
    private String path;
    /**
     * A long, unlike duration, so values beyond the Int range fit.
     */
    private long fileSize;

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
