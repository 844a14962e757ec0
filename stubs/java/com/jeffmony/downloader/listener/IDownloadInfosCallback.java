/* Stand-in for JeffMony VideoDownloader (com.jeffmony.downloader), not served on Maven Central:
 * receives a task list, on the main thread. */
package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

public interface IDownloadInfosCallback {
    void onDownloadInfos(List<VideoTaskItem> items);
}
