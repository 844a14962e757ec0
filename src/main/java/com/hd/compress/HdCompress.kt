package com.hd.compress

import com.hd.common.app.getApplication
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object HdCompress {

    /**
     * videoInput  input视频文件地址
     * videoOutput  转换输出的视频文件地址
     * bitrate  输出码率
     * listener 转换进度回调
     * onError 转换失败回调（主线程）
     *
     */
    fun compress(videoInput: String, videoOutput: String, bitrate: Int, listener : VideoProgressListener, onError: (Throwable) -> Unit = {}) {

        // MainScope() creates a new scope per call that nothing cancels, so compression keeps
        // running after the caller's screen closes. process() blocks, hence the IO dispatcher. A
        // failure goes to onError on the main thread.
        MainScope().launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> MainScope().launch { onError(e) } }){
            VideoProcessor.processor(getApplication())
                .input(videoInput)
                .output(videoOutput)
                .bitrate(bitrate)

                .progressListener(object : VideoProgressListener {
                    override fun onProgress(progress: Float) {
                        // Progress arrives on the worker thread; it is posted to the main thread
                        // so the listener can touch views. Each update starts its own coroutine,
                        // so a late update can arrive after a later one.
                        MainScope().launch(Dispatchers.Main){
                            listener.onProgress(progress)
                        }
                    }
                }).process()
        }
    }

}
