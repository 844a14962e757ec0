/* Stand-in for ixuea android-downloader (com.ixuea.android.downloader), not served on Maven Central:
 * the per-task callbacks, called on the main thread. */
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.exception.DownloadException;

public interface DownloadListener {
    void onStart();

    void onWaited();

    void onPaused();

    void onDownloading(long progress, long size);

    void onRemoved();

    void onDownloadSuccess();

    void onDownloadFailed(DownloadException e);
}
