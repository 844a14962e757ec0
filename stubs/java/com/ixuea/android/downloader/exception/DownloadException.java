/* Stand-in for ixuea android-downloader (com.ixuea.android.downloader), not served on Maven Central:
 * the failure handed to DownloadListener.onDownloadFailed. */
package com.ixuea.android.downloader.exception;

public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
