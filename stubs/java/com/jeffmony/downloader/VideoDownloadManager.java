/* Stand-in for JeffMony VideoDownloader (com.jeffmony.downloader), not served on Maven Central:
 * downloads an m3u8 video (master playlist followed to its first variant) segment by segment into
 * <cacheRoot>/<md5 of url>/video_<n>.ts and writes local.m3u8 beside them; a URL that is not a
 * playlist is saved as video.mp4 there. Tasks run on a pool, resume with Range requests, report on
 * the main thread, and are kept in files/video_tasks.json so the list survives a restart. */
package com.jeffmony.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;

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
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.jeffmony.downloader.model.VideoTaskState.*;

public class VideoDownloadManager {
    private static VideoDownloadManager instance;

    private static final Pattern URI_ATTR = Pattern.compile("URI=\"([^\"]+)\"");

    private VideoDownloadConfig config;
    private File store;
    private ExecutorService pool;
    private DownloadListener globalListener;
    private final Map<String, VideoTaskItem> tasks = new LinkedHashMap<>();
    /** One token per running task; a task whose token is gone stops writing. */
    private final Map<String, Object> running = new ConcurrentHashMap<>();
    private final Set<IDownloadInfosCallback> infosCallbacks = ConcurrentHashMap.newKeySet();
    private final Set<IDownloadInfosCallback> completeCallbacks = ConcurrentHashMap.newKeySet();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized VideoDownloadManager getInstance() {
        if (instance == null) instance = new VideoDownloadManager();
        return instance;
    }

    public static class Build {
        private final Context context;
        private String cacheRoot;
        private int readTimeOut = 60000;
        private int connTimeOut = 60000;
        private int concurrentCount = 3;

        public Build(Context context) { this.context = context.getApplicationContext(); }

        public Build setCacheRoot(String cacheRoot) { this.cacheRoot = cacheRoot; return this; }

        public Build setTimeOut(int readTimeOut, int connTimeOut) {
            this.readTimeOut = readTimeOut;
            this.connTimeOut = connTimeOut;
            return this;
        }

        public Build setConcurrentCount(int concurrentCount) { this.concurrentCount = concurrentCount; return this; }

        /** Only false (normal certificate checks) is supported; that is what the app passes. */
        public Build setIgnoreCertErrors(boolean ignoreCertErrors) { return this; }

        /** Only false (segments kept with a local playlist) is supported; that is what the app passes. */
        public Build setShouldM3U8Merged(boolean shouldM3U8Merged) { return this; }

        public VideoDownloadConfig buildConfig() {
            return new VideoDownloadConfig(context, cacheRoot, readTimeOut, connTimeOut, concurrentCount);
        }
    }

    public void initConfig(VideoDownloadConfig config) {
        this.config = config;
        pool = Executors.newFixedThreadPool(config.concurrentCount, r -> {
            Thread t = new Thread(r, "video-download");
            t.setDaemon(true);
            return t;
        });
        store = new File(config.context.getFilesDir(), "video_tasks.json");
        synchronized (this) {
            try (InputStream in = new FileInputStream(store)) {
                JSONArray a = new JSONArray(new String(readAll(in), StandardCharsets.UTF_8));
                for (int i = 0; i < a.length(); i++) {
                    JSONObject o = a.getJSONObject(i);
                    VideoTaskItem item = new VideoTaskItem(o.getString("url"), "", o.optString("title"), "");
                    int state = o.getInt("state");
                    // A task cut off by the restart is shown as paused.
                    item.setTaskState(state == SUCCESS || state == ERROR ? state : PAUSE);
                    item.setPercent((float) o.getDouble("percent"));
                    item.setDownloadSize(o.getLong("downloadSize"));
                    item.setTotalSize(o.getLong("totalSize"));
                    item.setFilePath(o.optString("filePath", null));
                    item.setSaveDir(o.getString("saveDir"));
                    item.setDownloadCreateTime(o.getLong("createTime"));
                    tasks.put(item.getUrl(), item);
                }
            } catch (Exception ignored) {
                // no saved list yet
            }
        }
    }

    public void setGlobalDownloadListener(DownloadListener listener) {
        globalListener = listener;
    }

    /** Unfinished tasks, newest first, delivered on the main thread unless the callback is removed first. */
    public void fetchDownloadItems(IDownloadInfosCallback callback) {
        infosCallbacks.add(callback);
        List<VideoTaskItem> list = find(false);
        main.post(() -> {
            if (infosCallbacks.contains(callback)) callback.onDownloadInfos(list);
        });
    }

    public void removeDownloadInfosCallback(IDownloadInfosCallback callback) {
        infosCallbacks.remove(callback);
    }

    /** Finished tasks, newest first, delivered on the main thread unless the callback is removed first. */
    public void fetchDownloadCompleteItems(IDownloadInfosCallback callback) {
        completeCallbacks.add(callback);
        List<VideoTaskItem> list = find(true);
        main.post(() -> {
            if (completeCallbacks.contains(callback)) callback.onDownloadInfos(list);
        });
    }

    public void removeDownloadCompleteCallback(IDownloadInfosCallback callback) {
        completeCallbacks.remove(callback);
    }

    public synchronized boolean isTaskInfoExistInTable(String url) {
        return tasks.containsKey(url);
    }

    /** Adds the task if new, then starts it (continuing from what is on disk). */
    public void startDownload(VideoTaskItem item) {
        VideoTaskItem task;
        synchronized (this) {
            task = tasks.get(item.getUrl());
            if (task == null) {
                task = item;
                task.setDownloadCreateTime(System.currentTimeMillis());
                task.setSaveDir(new File(config.cacheRoot, md5(task.getUrl())).getPath());
                tasks.put(task.getUrl(), task);
            }
        }
        if (!task.isCompleted()) start(task);
    }

    public void pauseDownloadTask(String url) {
        VideoTaskItem item = get(url);
        if (item == null) return;
        synchronized (item) {
            running.remove(url);
            if (item.isCompleted()) return;
            item.setTaskState(PAUSE);
            item.setSpeed(0);
        }
        save();
        post(item, DownloadListener::onDownloadPause);
    }

    public void resumeDownload(String url) {
        VideoTaskItem item = get(url);
        if (item != null && !item.isCompleted()) start(item);
    }

    public void deleteVideoTask(VideoTaskItem item, boolean deleteFile) {
        deleteVideoTask(item.getUrl(), deleteFile);
    }

    public void deleteVideoTask(String url, boolean deleteFile) {
        VideoTaskItem item;
        synchronized (this) {
            item = tasks.remove(url);
        }
        if (item == null) return;
        synchronized (item) {
            running.remove(url);
            item.setTaskState(DEFAULT);
            if (deleteFile) delete(new File(item.getSaveDir()));
        }
        save();
        post(item, DownloadListener::onDownloadDefault);
    }

    public void deleteVideoTasks(List<String> urls, boolean deleteFile) {
        for (String url : urls) deleteVideoTask(url, deleteFile);
    }

    private synchronized VideoTaskItem get(String url) {
        return tasks.get(url);
    }

    private synchronized List<VideoTaskItem> find(boolean completed) {
        List<VideoTaskItem> list = new ArrayList<>();
        for (VideoTaskItem item : tasks.values()) {
            if (item.isCompleted() == completed) list.add(0, item);
        }
        return list;
    }

    private void start(VideoTaskItem item) {
        Object token = new Object();
        synchronized (item) {
            if (running.containsKey(item.getUrl())) return;
            running.put(item.getUrl(), token);
            item.setTaskState(PENDING);
        }
        save();
        post(item, DownloadListener::onDownloadPending);
        pool.execute(new Job(item, token));
    }

    private void post(VideoTaskItem item, BiConsumer<DownloadListener, VideoTaskItem> call) {
        main.post(() -> {
            DownloadListener l = globalListener;
            if (l != null) call.accept(l, item);
        });
    }

    /** One run of a task, from the playlist to the finished local files. */
    private final class Job implements Runnable {
        private final VideoTaskItem item;
        private final Object token;
        private long tickTime = System.currentTimeMillis();
        private long tickBytes;
        /** Bytes of this task on disk, counted again by each run. */
        private long bytes;

        Job(VideoTaskItem item, Object token) {
            this.item = item;
            this.token = token;
        }

        private boolean alive() {
            return running.get(item.getUrl()) == token;
        }

        /** Sets the state if this run still owns the task; false means stop. */
        private boolean state(int state) {
            synchronized (item) {
                if (!alive()) return false;
                item.setTaskState(state);
                return true;
            }
        }

        @Override
        public void run() {
            try {
                File dir = new File(item.getSaveDir());
                if (!state(PREPARE)) return;
                post(item, DownloadListener::onDownloadPrepare);
                String url = item.getUrl();
                String text = readPlaylist(url);
                String variant;
                while (text != null && (variant = firstVariant(text)) != null) {
                    url = new URL(new URL(url), variant).toString();
                    text = readPlaylist(url);
                }
                if (!state(START)) return;
                post(item, DownloadListener::onDownloadStart);
                if (!state(DOWNLOADING)) return;
                File result;
                if (text == null) {
                    result = new File(dir, "video.mp4");
                    if (!fetch(url, result, true)) return;
                } else {
                    result = new File(dir, "local.m3u8");
                    if (!fetchPlaylist(url, text, dir, result)) return;
                }
                synchronized (item) {
                    if (!alive()) return;
                    running.remove(item.getUrl());
                    item.setFilePath(result.getPath());
                    item.setDownloadSize(bytes);
                    item.setTotalSize(bytes);
                    item.setPercent(100);
                    item.setSpeed(0);
                    item.setTaskState(SUCCESS);
                }
                save();
                post(item, DownloadListener::onDownloadProgress);
                post(item, DownloadListener::onDownloadSuccess);
            } catch (Exception e) {
                synchronized (item) {
                    if (!alive()) return;
                    running.remove(item.getUrl());
                    item.setSpeed(0);
                    item.setTaskState(ERROR);
                }
                save();
                post(item, DownloadListener::onDownloadError);
            }
        }

        /** Downloads every segment (and key/map file) not yet on disk, then writes the local playlist. */
        private boolean fetchPlaylist(String url, String text, File dir, File local) throws IOException {
            StringBuilder playlist = new StringBuilder();
            List<String[]> files = new ArrayList<>(); // remote url, local name
            int segments = 0;
            for (String line : text.split("\r?\n")) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (line.startsWith("#")) {
                    Matcher m = URI_ATTR.matcher(line);
                    if ((line.startsWith("#EXT-X-KEY") || line.startsWith("#EXT-X-MAP")) && m.find()) {
                        String name = "res_" + files.size();
                        files.add(new String[]{new URL(new URL(url), m.group(1)).toString(), name});
                        line = line.substring(0, m.start(1)) + name + line.substring(m.end(1));
                    }
                } else {
                    String name = "video_" + segments++ + ".ts";
                    files.add(new String[]{new URL(new URL(url), line).toString(), name});
                    line = name;
                }
                playlist.append(line).append('\n');
            }
            for (int i = 0; i < files.size(); i++) {
                File file = new File(dir, files.get(i)[1]);
                if (file.exists()) {
                    bytes += file.length();
                    item.setDownloadSize(bytes);
                } else {
                    File part = new File(dir, files.get(i)[1] + ".part");
                    if (!fetch(files.get(i)[0], part, false)) return false;
                    synchronized (item) {
                        if (!alive()) return false;
                        part.renameTo(file);
                    }
                }
                item.setPercent((i + 1) * 100f / files.size());
                post(item, DownloadListener::onDownloadProgress);
            }
            synchronized (item) {
                if (!alive()) return false;
                try (OutputStream out = new FileOutputStream(local)) {
                    out.write(playlist.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            return true;
        }

        /**
         * Downloads url into file, continuing from the bytes already there with a Range request
         * (from the start if the server answers 200). whole: the file is the video itself, so its
         * length gives the total size and percent.
         */
        private boolean fetch(String url, File file, boolean whole) throws IOException {
            long offset = file.length();
            HttpURLConnection c = open(url);
            try {
                if (offset > 0) c.setRequestProperty("Range", "bytes=" + offset + "-");
                int code = c.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " " + url);
                if (code != HttpURLConnection.HTTP_PARTIAL) offset = 0;
                long length = c.getContentLengthLong();
                InputStream in = c.getInputStream();
                OutputStream out;
                synchronized (item) {
                    if (!alive()) return false;
                    file.getParentFile().mkdirs();
                    out = new FileOutputStream(file, offset > 0);
                    bytes += offset;
                    item.setDownloadSize(bytes);
                    if (whole) item.setTotalSize(length < 0 ? 0 : offset + length);
                }
                try {
                    byte[] buf = new byte[16 * 1024];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        synchronized (item) {
                            if (!alive()) return false;
                            out.write(buf, 0, n);
                            bytes += n;
                            item.setDownloadSize(bytes);
                        }
                        tick(n, whole);
                    }
                } finally {
                    out.close();
                }
                return true;
            } finally {
                c.disconnect();
            }
        }

        /** About every 300 ms: speed, and percent of a single file, to the listener. */
        private void tick(int n, boolean whole) {
            tickBytes += n;
            long now = System.currentTimeMillis();
            if (now - tickTime < 300) return;
            item.setSpeed(tickBytes * 1000f / (now - tickTime));
            if (whole && item.getTotalSize() > 0) item.setPercent(item.getDownloadSize() * 100f / item.getTotalSize());
            tickBytes = 0;
            tickTime = now;
            post(item, DownloadListener::onDownloadSpeed);
            post(item, DownloadListener::onDownloadProgress);
        }

        /** The playlist text, or null when the url answers with something that is not a playlist. */
        private String readPlaylist(String url) throws IOException {
            HttpURLConnection c = open(url);
            try {
                int code = c.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " " + url);
                InputStream in = c.getInputStream();
                byte[] head = new byte[7];
                int n = 0;
                for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; ) n += r;
                if (!"#EXTM3U".equals(new String(head, 0, n, StandardCharsets.UTF_8))) return null;
                return "#EXTM3U" + new String(readAll(in), StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        }

        private HttpURLConnection open(String url) throws IOException {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(config.connTimeOut);
            c.setReadTimeout(config.readTimeOut);
            return c;
        }
    }

    /** The URI on the line after the first #EXT-X-STREAM-INF of a master playlist, else null. */
    private static String firstVariant(String text) {
        boolean next = false;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) next = true;
            else if (next && !line.isEmpty() && !line.startsWith("#")) return line;
        }
        return null;
    }

    private synchronized void save() {
        if (store == null) return;
        try {
            JSONArray a = new JSONArray();
            for (VideoTaskItem item : tasks.values()) {
                a.put(new JSONObject().put("url", item.getUrl()).put("title", item.getTitle())
                        .put("state", item.getTaskState()).put("percent", item.getPercent())
                        .put("downloadSize", item.getDownloadSize()).put("totalSize", item.getTotalSize())
                        .put("filePath", item.getFilePath()).put("saveDir", item.getSaveDir())
                        .put("createTime", item.getDownloadCreateTime()));
            }
            File tmp = new File(store.getPath() + ".tmp");
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(a.toString().getBytes(StandardCharsets.UTF_8));
            }
            tmp.renameTo(store);
        } catch (Exception ignored) {
            // the list stays in memory
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File child : children) delete(child);
        f.delete();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
