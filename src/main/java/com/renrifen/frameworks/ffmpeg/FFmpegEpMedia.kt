/*
 * Extracts the audio track of a video into an MP3 file using EpEditor's demuxer. It reports the
 * outcome to the caller's lambda as true or false.
 */
package com.renrifen.frameworks.ffmpeg

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener

object FFmpegEpMedia {

    /**
     *
     * @param videoPath 需要分离的视频
     * @param outfilePath 音频存放路径
     * @param editorState 结果回调
     */
    fun demuxerAudio(videoPath:String,outfilePath:String,editorState:(Boolean)->Unit){
        EpEditor.demuxer(videoPath, outfilePath, EpEditor.Format.MP3, object : OnEditorListener {
            override fun onSuccess() {
                editorState.invoke(true)
            }

            override fun onFailure() {
                editorState.invoke(false)
            }

            // Progress updates are ignored, so the lambda fires only on success or on failure.
            override fun onProgress(progress: Float) {}
        })
    }
}
