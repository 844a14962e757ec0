/* Stand-in for EpMedia (package VideoHandle), not served on Maven Central: the audio extraction is
 * handed on to Debian's ffmpeg (/usr/bin/ffmpeg), run with ProcessBuilder on a background thread. */
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public enum Format {
        MP3("libmp3lame", "mp3");

        final String codec, muxer;

        Format(String codec, String muxer) {
            this.codec = codec;
            this.muxer = muxer;
        }
    }

    /** Writes the audio track of videoPath to outPath in the given format, off the calling thread. */
    public static void demuxer(String videoPath, String outPath, Format format, OnEditorListener listener) {
        new Thread(() -> {
            boolean ok;
            try {
                Process p = new ProcessBuilder(Arrays.asList("/usr/bin/ffmpeg", "-y", "-hide_banner",
                        "-nostats", "-i", videoPath, "-vn", "-c:a", format.codec, "-f", format.muxer,
                        "-progress", "pipe:1", outPath)).redirectErrorStream(true).start();
                p.getOutputStream().close();
                double total = 0;
                try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    for (String line; (line = r.readLine()) != null; ) {
                        Matcher m = DURATION.matcher(line);
                        if (total == 0 && m.find()) {
                            total = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                    + Double.parseDouble(m.group(3));
                        } else if (total > 0 && line.startsWith("out_time_ms=") && !line.endsWith("N/A")) {
                            // out_time_ms is in microseconds despite its name.
                            double done = Long.parseLong(line.substring(12)) / 1e6 / total;
                            listener.onProgress((float) Math.max(0, Math.min(1, done)));
                        }
                    }
                }
                ok = p.waitFor() == 0;
            } catch (Exception e) {
                ok = false;
            }
            if (ok) listener.onSuccess(); else listener.onFailure();
        }, "EpEditor").start();
    }
}
