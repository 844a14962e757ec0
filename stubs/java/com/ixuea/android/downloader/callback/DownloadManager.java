/* Stand-in for ixuea android-downloader (com.ixuea.android.downloader), not served on Maven Central:
 * the download manager handed out by DownloadService. */
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.domain.DownloadInfo;

import java.util.List;

public interface DownloadManager {
    void download(DownloadInfo info);

    void pause(DownloadInfo info);

    void resume(DownloadInfo info);

    void remove(DownloadInfo info);

    DownloadInfo getDownloadById(String id);

    List<DownloadInfo> findAllDownloading();

    List<DownloadInfo> findAllDownloaded();
}
