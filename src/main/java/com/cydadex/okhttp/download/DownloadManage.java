/*
 * Downloads one url to a file with the shared OkHttp client. download builds the request and the
 * target file, enqueues the call, and streams the body to disk in 8 KB chunks on OkHttp's thread;
 * every listener call is posted to the main thread. A bad argument, an HTTP error or a read error
 * all end in onDownloadFailed. Errors after the response arrives also delete the partial file.
 */
package com.cydadex.okhttp.download;

import android.os.Handler;
import android.os.Looper;

import com.cydadex.okhttp.http.HttpManage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 单文件下载：把 url 下载到 savePath，进度（百分比）和结果在主线程回调
 */

public class DownloadManage {
    private static final DownloadManage INSTANCE = new DownloadManage();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadManage getInstance() {
        return INSTANCE;
    }

    public void download(String url, final String savePath, final OnDownloadListener listener) {
        final Request request;
        final File file;
        try {
            request = new Request.Builder().url(url).build();
            file = new File(savePath);
        } catch (Exception e) {
            // url 或 savePath 为空，或 url 不合法
            handler.post(listener::onDownloadFailed);
            return;
        }
        HttpManage.get().getOkhttp().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // Non-2xx responses go through the same catch, so the file is deleted and
                        // onDownloadFailed is posted.
                        throw new IOException("HTTP " + response.code());
                    }
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    // contentLength is -1 when the server sends no length.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // 长度未知（-1）时不报进度
                            if (total > 0) {
                                // Example: with total 20000, a first read of 8192 bytes gives 8192
                                // * 100 / 20000 = 40. Multiplying as long keeps large files from
                                // overflowing, and only changed percentages are posted.
                                final int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    handler.post(() -> listener.onDownloading(progress));
                                }
                            }
                        }
                    }
                    // Posted only after both streams have closed, so the file is complete when the
                    // listener sees it.
                    handler.post(() -> listener.onDownloadSuccess(savePath));
                } catch (Exception e) {
                    // 下载不完整的文件删除
                    file.delete();
                    handler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载进度，0-100
         */
        void onDownloading(int progress);

        void onDownloadSuccess(String savePath);

        void onDownloadFailed();
    }
}
