/* Stand-in for ixuea android-downloader (com.ixuea.android.downloader), not served on Maven Central:
 * one download task (id = url), its file, size, progress and status. */
package com.ixuea.android.downloader.domain;

import com.ixuea.android.downloader.callback.DownloadListener;

import java.io.File;

public class DownloadInfo {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PREPARE_DOWNLOAD = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_WAIT = 3;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_REMOVED = 7;

    private String id;
    private String uri;
    private String path;
    private long size;
    private long progress;
    private int status = STATUS_NONE;
    private long createAt;
    private DownloadListener downloadListener;

    public DownloadInfo(String id, String uri, String path, long size, long progress, int status, long createAt) {
        this.id = id;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.progress = progress;
        this.status = status;
        this.createAt = createAt;
    }

    public String getId() { return id; }

    public String getUri() { return uri; }

    public String getPath() { return path; }

    /** File name of the download, shown as its title. */
    public String getTitle() { return new File(path).getName(); }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public long getProgress() { return progress; }

    public void setProgress(long progress) { this.progress = progress; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public long getCreateAt() { return createAt; }

    public boolean isPause() { return status == STATUS_PAUSED; }

    public DownloadListener getDownloadListener() { return downloadListener; }

    public void setDownloadListener(DownloadListener downloadListener) { this.downloadListener = downloadListener; }

    public static class Builder {
        private String url;
        private String path;

        public Builder setUrl(String url) { this.url = url; return this; }

        public Builder setPath(String path) { this.path = path; return this; }

        public DownloadInfo build() {
            return new DownloadInfo(url, url, path, 0, 0, STATUS_NONE, System.currentTimeMillis());
        }
    }
}
