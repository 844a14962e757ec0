/* Stand-in for VideoProcessor (com.hw.videoprocessor), not served on Maven Central: the
 * re-encoding is handed on to Debian's ffmpeg (/usr/bin/ffmpeg), run with ProcessBuilder. */
package com.hw.videoprocessor;

import android.content.Context;
import com.hw.videoprocessor.util.VideoProgressListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoProcessor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * The context is ignored here, since the work runs in an outside ffmpeg process; the library
     * itself re-encodes on the device with Android's MediaCodec.
     */
    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input, output;
        private int bitrate;
        private VideoProgressListener listener;

        public Processor input(String path) { input = path; return this; }
        public Processor output(String path) { output = path; return this; }
        public Processor bitrate(int bps) { bitrate = bps; return this; }
        public Processor progressListener(VideoProgressListener l) { listener = l; return this; }

        /** Re-encodes input to output with H.264 at the set bitrate; blocks until ffmpeg ends. */
        public void process() throws IOException, InterruptedException {
            Process p = new ProcessBuilder(Arrays.asList("/usr/bin/ffmpeg", "-y", "-hide_banner",
                    "-nostats", "-i", input, "-c:v", "libx264", "-b:v", String.valueOf(bitrate),
                    "-pix_fmt", "yuv420p", "-c:a", "aac", "-progress", "pipe:1", output))
                    .redirectErrorStream(true).start();
            p.getOutputStream().close();
            double total = 0;
            ArrayDeque<String> tail = new ArrayDeque<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = DURATION.matcher(line);
                    if (total == 0 && m.find()) {
                        total = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3));
                    } else if (line.startsWith("out_time_ms=")) {
                        // ffmpeg gives out_time_ms in microseconds; 1.0 is kept for the finished file.
                        if (listener != null && total > 0 && !line.endsWith("N/A")) {
                            double done = Long.parseLong(line.substring(12)) / 1e6 / total;
                            listener.onProgress((float) Math.max(0, Math.min(0.99, done)));
                        }
                    } else if (line.indexOf('=') < 0 || line.contains(" ")) {
                        if (tail.size() == 10) tail.poll();
                        tail.add(line);
                    }
                }
            }
            int code = p.waitFor();
            if (code != 0) {
                throw new IOException("ffmpeg exited with " + code + ": " + String.join("\n", tail));
            }
            if (listener != null) listener.onProgress(1f);
        }
    }
}
