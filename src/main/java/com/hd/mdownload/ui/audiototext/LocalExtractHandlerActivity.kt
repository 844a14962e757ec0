/*
 * Turns a local video into text. initData extracts the audio track with FFmpegEpMedia into a
 * cached mp3, and convertToText then sends that file to AudioRecognizeHelper with credentials from
 * the AdManage config. The helper answers through mAudioRecognizeCallback, which setListener
 * registers. On success the text is shown, kept for copying, and saved to the database as a local
 * RecognizeItem. vidUrl drives the cover and the audio extraction, while sourceVideoUrl is used
 * for playback, the shown file name and the stored record.
 */
package com.hd.mdownload.ui.audiototext

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.utils.FileUtils
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.copy
import com.hd.common.viewmodel.BaseViewModel
import com.hd.imagecoil.displayImageNoCache
import com.hd.mdownload.R
import com.hd.mdownload.databinding.ActivityLocalExtractHandlerBinding
import com.hd.mdownload.db.VideoEditDBManage
import com.hd.mdownload.enums.RecognizeType
import com.hd.mdownload.model.RecognizeItem
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.renrifen.frameworks.ffmpeg.FFmpegEpMedia
import com.renrifen.tengxun.audio.AudioRecognizeCallback
import com.renrifen.tengxun.audio.AudioRecognizeHelper
import com.litu.common.utils.showToast
import com.cydadex.ad.AdManage

import java.io.File

class LocalExtractHandlerActivity : BaseMvvmActivity<ActivityLocalExtractHandlerBinding, BaseViewModel>() {

    private var sourceVideoUrl: String? = null
    /**
     * The file path used for the cover image and as the input to audio extraction.
     */
    private var vidUrl = ""

    /**
     * Holds the last recognized text; the copy button passes null before recognition succeeds.
     */
    private var convertTextContent: String? = null

    private var mAudioRecognizeHelper = AudioRecognizeHelper()


    companion object {

        @JvmStatic
        fun start(context: Context, urlString: String, sourceVideoUrl: String) {

            val intent = Intent(context, LocalExtractHandlerActivity::class.java)
                .putExtra("vidUrl", urlString)
                .putExtra("sourceVideoUrl", sourceVideoUrl)

            context.startActivity(intent)
        }

    }


    override fun initViews() {
        vidUrl = "${intent.getStringExtra("vidUrl")}"
        // Like vidUrl, a missing extra becomes the text "null" through the string template.
        sourceVideoUrl = "${intent.getStringExtra("sourceVideoUrl")}"

        // The image is loaded without caching, so a new file at the same path is shown fresh.
        mBinding.imageCover.displayImageNoCache(vidUrl)
    }

    val mClickListener = View.OnClickListener {

        when (it?.id) {

            R.id.btnCopyContent -> {

                copy(convertTextContent);
                showToast(this@LocalExtractHandlerActivity, "已复制内容!")
            }

            // Playback uses sourceVideoUrl, not the vidUrl given to the extractor.
            R.id.imagePlayVideo -> {

                IntentUtils.playHttpVideo(
                    this@LocalExtractHandlerActivity.application,
                    sourceVideoUrl
                )

            }
        }

    }

    /**
     * Hides the loading dialog in both outcomes; only a success writes to the database.
     */
    val mAudioRecognizeCallback = object : AudioRecognizeCallback {

        override fun success(text: String) {


            AppLoadingDialog.dismiss()
            convertTextContent = text;
            mBinding.textVideoText.text = text

            val item = RecognizeItem().apply {
                // Takes the file name that initData placed in the view, so the saved title matches
                // what the screen shows.
                recognize_title = mBinding.textVideoName.text.toString()
                recognize_content = text
                video_conver_image_url = ""
                recognize_type = RecognizeType.local
                short_video_text = ""
                recognize_source_video_url = sourceVideoUrl
                recognize_parse_video_url = ""
            }

            // Each successful recognition inserts a new record, so running it again on the same
            // video adds a duplicate entry.
            VideoEditDBManage.getDBManage().insertRecognize(item)

        }


        override fun fail() {
            AppLoadingDialog.dismiss()
            showToast(this@LocalExtractHandlerActivity, "提取失败！")
        }

    }


    /**
     * The loading dialog opened here is closed by the recognition callback, or by a failed demux.
     */
    private fun convertToAudio(videoFilePath: String?) {

        AppLoadingDialog.show(this, "解析中...")

        val cacheFilesDir = FileUtils.getCacheFilesDir(application, "videos")
        // The cache file has a fixed name, so each run reuses it. Deleting it first means the
        // demuxer starts from no file.
        val audioFile = File(cacheFilesDir, "audio_extract_cache.mp3")
        audioFile.delete()

        // vidUrl comes from a string template, so it is never null and the !! never throws here.
        FFmpegEpMedia.demuxerAudio(videoFilePath!!, audioFile.path) {


            // Only a successful demux moves on to recognition; a false result closes the dialog
            // and tells the user.
            if (it) {

                Log.i("convertToAudio", "转音频成功")

                //音频转文案
                convertToText(audioFile.path)
            } else runOnUiThread {
                AppLoadingDialog.dismiss()
                showToast(this@LocalExtractHandlerActivity, "提取失败！")
            }

        }
    }

    override fun setListener() {
        mBinding.btnCopyContent.setOnClickListener(mClickListener)
        mBinding.imagePlayVideo.setOnClickListener(mClickListener)
        mAudioRecognizeHelper.mAudioRecognizeCallback = mAudioRecognizeCallback
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    fun convertToText(filePath: String?) {

        Log.i("convertToAudio", "开始")
        // The app id, secretId and secretKey come from the ad configuration and are passed to the
        // helper with the audio file path.
        mAudioRecognizeHelper.recognize(
            AdManage.getAdManage().configAd.tengXunAudioAppid,
            AdManage.getAdManage().configAd.secretId,
            AdManage.getAdManage().configAd.secretKey,

            filePath
        )

    }

    override fun initData() {

        // Extraction and recognition run asynchronously; the file name is set at once below.
        convertToAudio(vidUrl)
        // File.name returns only the last path segment; for example, /storage/videos/clip.mp4
        // shows as clip.mp4.
        var file = File(sourceVideoUrl);
        mBinding.textVideoName.text = file.name;

    }
}
