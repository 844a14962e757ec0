/*
 * Decodes the first audio track of a media file and writes the decoder's raw output bytes back to
 * back into a file, with no container or header. A MediaExtractor reads compressed samples from
 * that track, and a MediaCodec decoder built from the track's format decodes them. Each loop pass
 * feeds at most one sample in, then copies out every output buffer that is ready at that moment.
 */
package com.hd.mdownload.videoconvert;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioExtractor {
    public void extractAudio(String videoPath, String outputAudioPath) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(videoPath);

        // find the audio track
        int audioTrackIndex = -1;
        int trackCount = extractor.getTrackCount();
        // Tracks are scanned in index order and the first MIME type starting with "audio/" wins;
        // with video at 0 and audio at 1 and 2, track 1 is used.
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                audioTrackIndex = i;
                break;
            }
        }
        if (audioTrackIndex < 0) {
            // With no audio track the method returns before any output file is created.
            return;
        }

        // select the audio track
        extractor.selectTrack(audioTrackIndex);
        MediaFormat audioFormat = extractor.getTrackFormat(audioTrackIndex);
        MediaCodec decoder = MediaCodec.createDecoderByType(audioFormat.getString(MediaFormat.KEY_MIME));
        decoder.configure(audioFormat, null, null, 0);
        decoder.start();

        // decode the audio
        FileOutputStream fos = new FileOutputStream(outputAudioPath);
        ByteBuffer[] inputBuffers = decoder.getInputBuffers();
        ByteBuffer[] outputBuffers = decoder.getOutputBuffers();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean isEOS = false;
        boolean isOutputEOS = false;
        // Runs until the decoder's last output buffer, flagged end-of-stream, has been written.
        while (!isOutputEOS) {
            int inputBufferIndex = isEOS ? -1 : decoder.dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                int sampleSize = extractor.readSampleData(inputBuffer, 0);
                if (sampleSize < 0) {
                    // An empty buffer flagged end-of-stream tells the decoder no more input
                    // follows; the loop goes on draining the output that is still pending.
                    decoder.queueInputBuffer(inputBufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    isEOS = true;
                } else {
                    long presentationTimeUs = extractor.getSampleTime();
                    decoder.queueInputBuffer(inputBufferIndex, 0, sampleSize, presentationTimeUs, 0);
                    extractor.advance();
                }
            }
            // Timeout 0 only polls (after the input ended it waits up to 10 ms), and any negative
            // result, such as no buffer ready yet, ends this inner drain.
            int outputBufferIndex = decoder.dequeueOutputBuffer(info, isEOS ? 10000 : 0);
            while (outputBufferIndex >= 0) {
                ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                // info.size is the byte count of decoded data the decoder reported for this
                // buffer.
                byte[] chunk = new byte[info.size];
                outputBuffer.get(chunk);
                outputBuffer.clear();
                fos.write(chunk);

                decoder.releaseOutputBuffer(outputBufferIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    isOutputEOS = true;
                    break;
                }
                outputBufferIndex = decoder.dequeueOutputBuffer(info, 0);
            }
        }
        fos.close();
        decoder.stop();
        decoder.release();
        extractor.release();
    }
}
