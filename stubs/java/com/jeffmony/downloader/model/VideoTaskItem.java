/* Stand-in for JeffMony VideoDownloader (com.jeffmony.downloader), not served on Maven Central:
 * one video download task (key = url) with its state, progress and local playlist/file. */
package com.jeffmony.downloader.model;

import java.util.Locale;

import static com.jeffmony.downloader.model.VideoTaskState.*;

public class VideoTaskItem {
    private final String url;
    private final String title;
    private int taskState = DEFAULT;
    private float speed;
    private float percent;
    private long downloadSize;
    private long totalSize;
    private String filePath;
    private String saveDir;
    private long downloadCreateTime;

    /** coverUrl and groupName are taken for the call form; nothing reads them. */
    public VideoTaskItem(String url, String coverUrl, String title, String groupName) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() { return url; }

    public String getTitle() { return title; }

    public int getTaskState() { return taskState; }

    public void setTaskState(int taskState) { this.taskState = taskState; }

    /** Bytes per second. */
    public float getSpeed() { return speed; }

    public void setSpeed(float speed) { this.speed = speed; }

    public String getSpeedString() { return format((long) speed) + "/s"; }

    public float getPercent() { return percent; }

    public void setPercent(float percent) { this.percent = percent; }

    public long getDownloadSize() { return downloadSize; }

    public void setDownloadSize(long downloadSize) { this.downloadSize = downloadSize; }

    public String getDownloadSizeString() { return format(downloadSize); }

    /** 0 while unknown (m3u8 until it is finished). */
    public long getTotalSize() { return totalSize; }

    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }

    /** The local playlist (or the single video file) once finished. */
    public String getFilePath() { return filePath; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getSaveDir() { return saveDir; }

    public void setSaveDir(String saveDir) { this.saveDir = saveDir; }

    public long getDownloadCreateTime() { return downloadCreateTime; }

    public void setDownloadCreateTime(long downloadCreateTime) { this.downloadCreateTime = downloadCreateTime; }

    public boolean isCompleted() { return taskState == SUCCESS; }

    public boolean isInitialTask() { return taskState == DEFAULT; }

    public boolean isInterruptTask() { return taskState == PAUSE || taskState == ERROR; }

    public boolean isPendingTask() { return taskState == PENDING || taskState == PREPARE; }

    private static String format(long bytes) {
        if (bytes < 1024) return bytes + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = bytes;
        int i = -1;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", v, units[i]);
    }
}
