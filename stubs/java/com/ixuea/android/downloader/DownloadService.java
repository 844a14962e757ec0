/* Stand-in for ixuea android-downloader (com.ixuea.android.downloader), not served on Maven Central:
 * HTTP(S) downloads on a small thread pool, Range resume, callbacks on the main thread, and a task
 * list kept in files/ixuea_downloads.json so it survives a restart. */
package com.ixuea.android.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import static com.ixuea.android.downloader.domain.DownloadInfo.*;

public class DownloadService {
    private static Manager manager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (manager == null) manager = new Manager(context.getApplicationContext());
        return manager;
    }

    private static final class Manager implements DownloadManager {
        private final File store;
        private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
        /** One token per running transfer; a transfer whose token is gone stops writing. */
        private final Map<String, Object> running = new ConcurrentHashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private final ExecutorService pool = Executors.newFixedThreadPool(3, r -> {
            Thread t = new Thread(r, "file-download");
            t.setDaemon(true);
            return t;
        });

        Manager(Context context) {
            // Tasks are kept in this JSON file; the library keeps them in an SQLite database.
            store = new File(context.getFilesDir(), "ixuea_downloads.json");
            try {
                JSONArray a = new JSONArray(readText(store));
                for (int i = 0; i < a.length(); i++) {
                    JSONObject o = a.getJSONObject(i);
                    int status = o.getInt("status");
                    long progress = o.getLong("progress");
                    if (status != STATUS_COMPLETED) {
                        // A transfer cut off by the restart is shown as paused with the bytes on disk.
                        if (status != STATUS_ERROR) status = STATUS_PAUSED;
                        progress = new File(o.getString("path")).length();
                    }
                    DownloadInfo info = new DownloadInfo(o.getString("id"), o.getString("uri"), o.getString("path"),
                            o.getLong("size"), progress, status, o.getLong("createAt"));
                    tasks.put(info.getId(), info);
                }
            } catch (Exception ignored) {
                // no saved list yet
            }
        }

        @Override
        public void download(DownloadInfo info) {
            synchronized (this) {
                tasks.put(info.getId(), info);
            }
            start(info, true);
        }

        @Override
        public void pause(DownloadInfo info) {
            synchronized (info) {
                running.remove(info.getId());
                if (info.getStatus() != STATUS_COMPLETED) info.setStatus(STATUS_PAUSED);
            }
            save();
            post(info, DownloadListener::onPaused);
        }

        @Override
        public void resume(DownloadInfo info) {
            if (!running.containsKey(info.getId())) start(info, false);
        }

        @Override
        public void remove(DownloadInfo info) {
            synchronized (info) {
                running.remove(info.getId());
                info.setStatus(STATUS_REMOVED);
            }
            synchronized (this) {
                tasks.remove(info.getId());
            }
            save();
            post(info, DownloadListener::onRemoved);
        }

        @Override
        public synchronized DownloadInfo getDownloadById(String id) {
            return tasks.get(id);
        }

        @Override
        public List<DownloadInfo> findAllDownloading() {
            return find(false);
        }

        @Override
        public List<DownloadInfo> findAllDownloaded() {
            return find(true);
        }

        /** Newest first. */
        private synchronized List<DownloadInfo> find(boolean completed) {
            List<DownloadInfo> list = new ArrayList<>();
            for (DownloadInfo info : tasks.values()) {
                if ((info.getStatus() == STATUS_COMPLETED) == completed) list.add(0, info);
            }
            return list;
        }

        private void start(DownloadInfo info, boolean fresh) {
            Object token = new Object();
            synchronized (info) {
                running.put(info.getId(), token);
                info.setStatus(STATUS_WAIT);
            }
            save();
            post(info, DownloadListener::onWaited);
            pool.execute(() -> transfer(info, token, fresh));
        }

        private boolean alive(DownloadInfo info, Object token) {
            return running.get(info.getId()) == token;
        }

        /**
         * Each task here is fetched over a single connection; the library can split one task
         * across several threads by byte range.
         */
        private void transfer(DownloadInfo info, Object token, boolean fresh) {
            HttpURLConnection c = null;
            OutputStream out = null;
            try {
                File file = new File(info.getPath());
                long offset;
                synchronized (info) {
                    if (!alive(info, token)) return;
                    offset = fresh ? 0 : file.length();
                    info.setStatus(STATUS_PREPARE_DOWNLOAD);
                }
                post(info, DownloadListener::onStart);
                c = (HttpURLConnection) new URL(info.getUri()).openConnection();
                c.setConnectTimeout(30000);
                c.setReadTimeout(30000);
                if (offset > 0) c.setRequestProperty("Range", "bytes=" + offset + "-");
                int code = c.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code);
                if (code != HttpURLConnection.HTTP_PARTIAL) offset = 0; // range not honoured: start again
                long length = c.getContentLengthLong();
                InputStream in = c.getInputStream();
                synchronized (info) {
                    if (!alive(info, token)) return;
                    File dir = file.getParentFile();
                    if (dir != null) dir.mkdirs();
                    out = new FileOutputStream(file, offset > 0);
                    info.setSize(length < 0 ? 0 : offset + length);
                    info.setProgress(offset);
                    info.setStatus(STATUS_DOWNLOADING);
                }
                byte[] buf = new byte[16 * 1024];
                long last = 0;
                for (int n; (n = in.read(buf)) != -1; ) {
                    synchronized (info) {
                        if (!alive(info, token)) return;
                        out.write(buf, 0, n);
                        info.setProgress(info.getProgress() + n);
                    }
                    long now = System.currentTimeMillis();
                    if (now - last >= 150) {
                        last = now;
                        long p = info.getProgress(), s = info.getSize();
                        post(info, l -> l.onDownloading(p, s));
                    }
                }
                out.close();
                synchronized (info) {
                    if (!alive(info, token)) return;
                    running.remove(info.getId());
                    if (info.getSize() <= 0) info.setSize(info.getProgress());
                    info.setStatus(STATUS_COMPLETED);
                }
                save();
                long p = info.getProgress();
                post(info, l -> l.onDownloading(p, p));
                post(info, DownloadListener::onDownloadSuccess);
            } catch (Exception e) {
                synchronized (info) {
                    if (!alive(info, token)) return;
                    running.remove(info.getId());
                    info.setStatus(STATUS_ERROR);
                }
                save();
                DownloadException de = new DownloadException(e.toString(), e);
                post(info, l -> l.onDownloadFailed(de));
            } finally {
                try {
                    if (out != null) out.close();
                } catch (IOException ignored) {
                }
                if (c != null) c.disconnect();
            }
        }

        /** Runs the call on the main thread with the listener the task holds then. */
        private void post(DownloadInfo info, Consumer<DownloadListener> call) {
            main.post(() -> {
                DownloadListener l = info.getDownloadListener();
                if (l != null) call.accept(l);
            });
        }

        private synchronized void save() {
            try {
                JSONArray a = new JSONArray();
                for (DownloadInfo info : tasks.values()) {
                    a.put(new JSONObject().put("id", info.getId()).put("uri", info.getUri())
                            .put("path", info.getPath()).put("size", info.getSize())
                            .put("progress", info.getProgress()).put("status", info.getStatus())
                            .put("createAt", info.getCreateAt()));
                }
                File tmp = new File(store.getPath() + ".tmp");
                try (OutputStream o = new FileOutputStream(tmp)) {
                    o.write(a.toString().getBytes(StandardCharsets.UTF_8));
                }
                tmp.renameTo(store);
            } catch (Exception ignored) {
                // the list stays in memory
            }
        }

        private static String readText(File f) throws IOException {
            try (InputStream in = new FileInputStream(f)) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) b.write(buf, 0, n);
                return b.toString("UTF-8");
            }
        }
    }
}
