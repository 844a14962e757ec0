/*
 * Reads a video's duration in milliseconds from its metadata through MediaMetadataRetriever.
 */
package com.hd.common.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.IOException

object VidMediaUtils {

    /**
     * 获取视频时长（毫秒），失败时返回0
     */
    @Throws(IOException::class)
    fun getVideoDurationFromFile(context: Context,videoFile: Uri):Long{
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, videoFile)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Missing metadata makes the !! throw, and the catch turns that into a return of 0
            // like any other failure; release runs either way.
            return duration!!.toLong()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }finally {
            retriever.release()
        }
        return 0
    }


}
