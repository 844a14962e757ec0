/* Stand-in for VideoProcessor (com.hw.videoprocessor), not served on Maven Central: the work is
 * handed on to Debian's ffmpeg (/usr/bin/ffmpeg). Receives encoding progress from 0 to 1. */
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
