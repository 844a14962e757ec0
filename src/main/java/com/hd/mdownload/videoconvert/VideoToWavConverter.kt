/*
 * Pulls the first audio track out of a media file, decodes it with MediaCodec into raw PCM, and
 * saves it as a WAV file. convert runs the extractor-to-decoder loop and keeps every decoded chunk
 * in memory. Only after the loop ends does writeWavFile write the 44-byte header, because its size
 * fields need the total PCM length. The header's numbers go through the little-endian helpers,
 * since WAV stores integers least significant byte first.
 */
package com.hd.mdownload.videoconvert

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.FileOutputStream

class VideoToWavConverter {

    /**
     * Blocks until the track is decoded and written. If the source has no audio track, it releases
     * the extractor and throws IllegalStateException.
     */
    fun convert(videoPath: String, wavPath: String) {
        val extractor = MediaExtractor()
        extractor.setDataSource(videoPath)

        // 找到音频轨道
        var audioTrackIndex = -1
        // Takes the first track whose MIME type starts with "audio/"; any later audio tracks are
        // ignored.
        for (i in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime?.startsWith("audio/") == true) {
                audioTrackIndex = i
                break
            }
        }
        if (audioTrackIndex == -1) {
            extractor.release()
            throw IllegalStateException("视频中没有音频轨道")
        }

        val format = extractor.getTrackFormat(audioTrackIndex)
        // Sample rate and channel count start from the container's track format; the decoder's
        // output format replaces them when it reports one, and they go into the WAV header.
        var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        var channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        val mime = format.getString(MediaFormat.KEY_MIME)!!

        val decoder = MediaCodec.createDecoderByType(mime)
        decoder.configure(format, null, null, 0)
        decoder.start()

        // 选中音轨
        extractor.selectTrack(audioTrackIndex)

        // 准备输出文件
        val wavFile = FileOutputStream(wavPath)

        val bufferInfo = MediaCodec.BufferInfo()
        // Chunks are held in a list rather than streamed, because the header is written first and
        // must already contain the total data size.
        var totalPcmData = mutableListOf<ByteArray>()
        var isEOS = false
        var isOutputEOS = false

        // Each pass feeds at most one compressed sample and takes at most one decoded buffer, each
        // wait bounded by 10,000 µs. The loop stops once the decoder's output buffer flagged
        // end-of-stream has been taken, so no decoded PCM is left behind.
        while (!isOutputEOS) {
            // 送入压缩数据
            val inputBufferIndex = if (isEOS) -1 else decoder.dequeueInputBuffer(10_000)
            if (inputBufferIndex >= 0) {
                val inputBuffer = decoder.getInputBuffer(inputBufferIndex)!!
                val sampleSize = extractor.readSampleData(inputBuffer, 0)
                // A negative size means the selected track has no more samples, so an empty buffer
                // flagged END_OF_STREAM is queued.
                if (sampleSize < 0) {
                    decoder.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    isEOS = true
                } else {
                    // The sample's presentation time is passed to the decoder, and advance moves
                    // to the next sample of the selected track.
                    decoder.queueInputBuffer(inputBufferIndex, 0, sampleSize, extractor.sampleTime, 0)
                    extractor.advance()
                }
            }

            // 取出解码后的PCM数据
            val outputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, 10_000)
            if (outputBufferIndex >= 0) {
                val outputBuffer = decoder.getOutputBuffer(outputBufferIndex)
                if (bufferInfo.size > 0 && outputBuffer != null) {
                    val pcmChunk = ByteArray(bufferInfo.size)
                    outputBuffer.get(pcmChunk, 0, bufferInfo.size)
                    totalPcmData.add(pcmChunk)

                    // 可以在这里计算当前解码进度
                    val currentSamples = bufferInfo.size / 2 // 16位= 2字节/采样
                }
                // Every dequeued output buffer is returned so the decoder can reuse it, even when
                // it is empty.
                decoder.releaseOutputBuffer(outputBufferIndex, false)
                isOutputEOS = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                sampleRate = decoder.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                channelCount = decoder.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            }
        }

        // 所有PCM数据收集完毕，将其写入WAV文件
        writeWavFile(wavFile, totalPcmData, sampleRate, channelCount, 16)

        // 释放资源
        wavFile.close()
        decoder.stop()
        decoder.release()
        extractor.release()
    }

    /**
     * Example: 44,100 Hz stereo with 16 bits gives a byte rate of 44100×2×2 = 176,400 and a block
     * align of 2×2 = 4. With 1,000,000 PCM bytes, the RIFF size field is 1,000,036.
     */
    private fun writeWavFile(outputStream: FileOutputStream, pcmData: List<ByteArray>,
                             sampleRate: Int, channels: Int, bitsPerSample: Int) {
        val dataSize = pcmData.sumOf { it.size }

        // 构造WAV头
        outputStream.write("RIFF".toByteArray())
        outputStream.write(intToLittleEndian(dataSize + 36)) // 文件总大小-8
        outputStream.write("WAVE".toByteArray())
        outputStream.write("fmt ".toByteArray())
        outputStream.write(intToLittleEndian(16)) // PCM块大小
        outputStream.write(shortToLittleEndian(1)) // 音频格式: PCM
        outputStream.write(shortToLittleEndian(channels.toShort()))
        outputStream.write(intToLittleEndian(sampleRate))
        outputStream.write(intToLittleEndian(sampleRate * channels * (bitsPerSample / 8))) // 字节率
        outputStream.write(shortToLittleEndian((channels * (bitsPerSample / 8)).toShort())) // 块对齐
        outputStream.write(shortToLittleEndian(bitsPerSample.toShort()))
        outputStream.write("data".toByteArray())
        outputStream.write(intToLittleEndian(dataSize))

        // 写入音频数据
        for (chunk in pcmData) {
            outputStream.write(chunk)
        }
    }

    // 辅助函数：整型转小端字节
    private fun intToLittleEndian(value: Int): ByteArray {
        // Example: 0x12345678 becomes the bytes 0x78, 0x56, 0x34, 0x12.
        return byteArrayOf(
            (value and 0xFF).toByte(),
            (value shr 8 and 0xFF).toByte(),
            (value shr 16 and 0xFF).toByte(),
            (value shr 24 and 0xFF).toByte()
        )
    }

    // 辅助函数：短整型转小端字节
    private fun shortToLittleEndian(value: Short): ByteArray {
        return byteArrayOf(
            (value.toInt() and 0xFF).toByte(),
            (value.toInt() shr 8 and 0xFF).toByte()
        )
    }
}
