/* Stand-in for JeffMony VideoDownloader (com.jeffmony.downloader), not served on Maven Central:
 * the settings built by VideoDownloadManager.Build. */
package com.jeffmony.downloader;

import android.content.Context;

public class VideoDownloadConfig {
    final Context context;
    final String cacheRoot;
    final int readTimeOut;
    final int connTimeOut;
    final int concurrentCount;

    VideoDownloadConfig(Context context, String cacheRoot, int readTimeOut, int connTimeOut, int concurrentCount) {
        this.context = context;
        this.cacheRoot = cacheRoot;
        this.readTimeOut = readTimeOut;
        this.connTimeOut = connTimeOut;
        this.concurrentCount = concurrentCount;
    }
}
