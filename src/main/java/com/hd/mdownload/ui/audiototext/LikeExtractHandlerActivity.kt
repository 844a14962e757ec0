/*
 * Turns a shared short-video link into text and stores the result. The activity reads the link and
 * a caption from its intent, and a parse service resolves the link to a video address, title and
 * cover. The video is downloaded to a fixed cache file, its audio track is split into a second
 * cache file, and the audio is sent to a speech-recognition helper. The recognized text arrives in
 * mAudioRecognizeCallback, which shows it and writes a RecognizeItem to the local database. The
 * buttons copy the title or text, play the stream, or copy the cached video into the save folder
 * once storage permission is granted.
 */
package com.hd.mdownload.ui.audiototext

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppLoadingDialog
import com.cydadex.okhttp.download.DownloadManage
import com.hd.common.utils.FileUtils
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.copy
import com.hd.common.utils.StringUtils
import com.hd.common.viewmodel.BaseViewModel
import com.hd.imagecoil.loadImg
import com.hd.mdownload.R
import com.hd.mdownload.databinding.ActivityExtractHandlerBinding
import com.hd.mdownload.db.VideoEditDBManage
import com.hd.mdownload.enums.RecognizeType
import com.hd.mdownload.model.RecognizeItem
import com.hd.mdownload.ui.play.VideoEditorPlayerActivity
import com.hd.mdownload.ui.play.VideoEditorPlayerData
import com.renrifen.frameworks.ffmpeg.FFmpegEpMedia
import com.renrifen.tengxun.audio.AudioRecognizeCallback
import com.renrifen.tengxun.audio.AudioRecognizeHelper
import com.renrifen.videoeditor.videoparse.VideoParseService
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lantarel.wu.permission.PermissionConstant
import com.lantarel.wu.permission.PermissionPrefs
import com.lantarel.wu.permission.PermissionsUtils
import com.litu.common.utils.showToast
import com.cydadex.ad.AdManage

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

/**
 * Every network and file step ends by dismissing the shared AppLoadingDialog. That dialog opens
 * when parsing starts in getVideoInfo.
 */
class LikeExtractHandlerActivity : BaseMvvmActivity<ActivityExtractHandlerBinding, BaseViewModel>() {
    /**
     * Holds the recognized text. It stays null until recognition succeeds, so the copy button
     * copies null before then.
     */
    private  var convertTextContent:String? = null
    /**
     * The shared link as given in the intent. It is never replaced by the resolved address, which
     * goes in videoUrl.
     */
    private  var vidUrl: String = ""
    private  var shortVideoText: String? = null
    private  var videoUrl: String? = null
    private  var videoText: String? = null
    private  var videoConverImageUrl: String? = null

    /**
     * A single helper is used for the activity's whole life. Its callback is attached in
     * setListener, and convertToText starts the request.
     */
    private var mAudioRecognizeHelper = AudioRecognizeHelper()

    companion object{
        @JvmStatic
        fun start(context: Context, urlString:String,shortVideoText:String){
            val intent =  Intent(context, LikeExtractHandlerActivity::class.java)
                .putExtra("vidUrl",urlString)
                .putExtra("shortVideoText",shortVideoText)
            context.startActivity(intent)
        }
    }
    /**
     * Starts the whole chain. A parse success with a video URL leads to downloadVideo, while a
     * parse failure only dismisses the dialog and shows a toast.
     */
    private fun getVideoInfo(){
        AppLoadingDialog.show(this,"解析中...")
        VideoParseService.parseDeputyUrl(vidUrl,{
            val images = it.images
            val video = it.video;
            // Video wins over images. A result that has both a video URL and images is treated as
            // a video.
            if(!TextUtils.isEmpty(video)){
                try{
                    videoUrl = video;
                    videoText = it.title
                    videoConverImageUrl = it.cover
                    // A video without a cover still downloads; only the cover image stays empty.
                    videoConverImageUrl?.let { cover -> mBinding.imageCover.loadImg(cover) }
                    mBinding.textVideoTitle.text = videoText
                    downloadVideo()
                }catch (e:Exception){
                    AppLoadingDialog.dismiss()
                    showToast(this@LikeExtractHandlerActivity,"解析失败!")
                }
            }else if(images != null && images.size > 0){
                AppLoadingDialog.dismiss()
                showToast(this@LikeExtractHandlerActivity,"不支持图片，请用视频")
                finish()
            }else{
                AppLoadingDialog.dismiss()
                showToast(this@LikeExtractHandlerActivity,"解析失败!")
            }

        },{
            AppLoadingDialog.dismiss()
            showToast(this@LikeExtractHandlerActivity,"解析失败!")
        })
    }
    /**
     * Every run writes to the same file name, so the file holds only the latest video.
     * saveDownload later copies from this same path.
     */
    private fun downloadVideo(){
        val cacheFile = FileUtils.getCacheFilesDir(application,"videos")
        var fileTemp = File(cacheFile,"vid_extract_cache.mp4")
        // Deletes the previous run's file first so the downloader starts from an empty target.
        fileTemp.delete()
        DownloadManage.getInstance().download(videoUrl,fileTemp.path,object :DownloadManage.OnDownloadListener{
            override fun onDownloading(progress: Int) {
                Log.i("ShortVideoParse", "updateProgress" + progress);
            }

            // The saved path from the downloader is passed on as is. convertToAudio uses !! on it,
            // so a null path throws there.
            override fun onDownloadSuccess(mSavePath: String?) {
                Log.i("ShortVideoParse", "下载完成");
                convertToAudio(mSavePath)
            }

            override fun onDownloadFailed() {
                AppLoadingDialog.dismiss()
                showToast(this@LikeExtractHandlerActivity,"解析失败!")
            }

        })
    }

    fun transcribeAudioFile(audioPath: String?) {

    }

    /**
     * Reads the app id and the secret pair from the ad configuration for every call. The result
     * comes back only through the callback set in setListener.
     */
    fun convertToText(filePath: String?){
        Log.i("convertToAudio","开始")
        mAudioRecognizeHelper.recognize(AdManage.getAdManage().configAd.getTengXunAudioAppid(),AdManage.getAdManage().configAd.getSecretId(),AdManage.getAdManage().configAd.getSecretKey(),filePath)
    }
    /**
     * Reads the "text" field of a JSON object. JSONObject throws JSONException when the input is
     * not valid JSON or has no such key.
     */
    @Throws(JSONException::class)
    fun parseResultText(jsonResult : String):String{

        val jsonObject = JSONObject(jsonResult)
        return jsonObject.getString("text")
    }



    /**
     * Runs when the helper reports a result. A success fills the text view and saves one database
     * record per successful recognition.
     */
    val mAudioRecognizeCallback : AudioRecognizeCallback = object : AudioRecognizeCallback{
        override fun success(text: String) {
            AppLoadingDialog.dismiss()
            convertTextContent = text
            mBinding.textVideoText.text = text
            val recognizeItem = RecognizeItem();
            recognizeItem.setRecognize_title(videoText)
            recognizeItem.setRecognize_content(text)
            recognizeItem.setVideo_conver_image_url(videoConverImageUrl)
            // Marks the record as an online recognition. It also keeps the original link, the
            // resolved video URL and the caption from the intent.
            recognizeItem.setRecognize_type(RecognizeType.online)
            recognizeItem.setShort_video_text(shortVideoText)
            recognizeItem.setRecognize_source_video_url(vidUrl)
            recognizeItem.setRecognize_parse_video_url(videoUrl)
            VideoEditDBManage.getDBManage().insertRecognize(recognizeItem)
        }

        override fun fail() {
            AppLoadingDialog.dismiss()
            showToast(this@LikeExtractHandlerActivity,"提取失败！")
        }

    }
    /**
     * Splits the audio out of the downloaded video. A true result from FFmpeg hands the audio path
     * on to recognition.
     */
    private fun convertToAudio(videoFilePath:String?){

        // Like the video, the audio goes to one fixed cache name, and the stale copy is deleted
        // before demuxing.
        var audioFileTemp = File(FileUtils.getCacheFilesDir(application,"videos"),"audio_extract_cache.mp3")
        audioFileTemp.delete()
        FFmpegEpMedia.demuxerAudio(videoFilePath!!,audioFileTemp.path){
            if(it){
                Log.i("convertToAudio","转音频成功")
                convertToText(audioFileTemp.path)
            }else runOnUiThread {
                AppLoadingDialog.dismiss()
                showToast(this@LikeExtractHandlerActivity,"提取失败！")
            }
        }

    }


     override fun initViews() {
         // getStringExtra returns null for a missing key, and toString on null gives the
         // four-letter text "null". So these fields are never Kotlin null.
         vidUrl = intent.getStringExtra("vidUrl").toString()
         shortVideoText = intent.getStringExtra("shortVideoText").toString()
    }
    /**
     * One listener serves four views. It compares the clicked id in turn, and each branch returns
     * once it has handled its own view.
     */
    val mClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            var viewId = v?.getId()
            if(viewId == R.id.btnCopyContent){
                copy(convertTextContent)
                showToast(this@LikeExtractHandlerActivity,"已复制内容!")
                return
            }
            if(viewId == R.id.textSaveVideo){
                // The whole permission flow below is keyed on the first entry of this one-element
                // array.
                var permissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val permissionSdcardWriteVideoMessage = PermissionConstant.PERMISSION_SDCARD_WRITE_VIDEO_MESSAGE
                var activity:Activity = this@LikeExtractHandlerActivity
                var refuseText:String = java.lang.String.format(
                    PermissionConstant.PERMISSION_SDCARD_TASK_REFUSE_MESSAGE,
                    StringUtils.getAppName(application)
                )
                // If the permission is already granted, the save starts at once with no dialog.
                if(PermissionsUtils.checkPermissions(activity,permissions)){
                    saveDownload()
                    return
                }
                // Uses the same permission name as the markingPermissionApply calls in the request
                // callbacks below.
                if(PermissionPrefs.PermissionValidation(activity,permissions[0])){
                    // asked before: send the user to the system permission settings
                    val refuseMessage = java.lang.String.format(
                        refuseText,
                        StringUtils.getAppName(activity.application)
                    )
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle("权限申请")
                    dialog.setMessage(refuseMessage)
                    dialog.setCancelable(false)
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE,"去申请"){ dialogInterface, _ ->
                        XXPermissions.startPermissionActivity(activity)
                        dialogInterface.dismiss()
                    }
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE,"取消"){ _, _ ->
                        showToast(this@LikeExtractHandlerActivity,"开启失败，请在应用设置中开启")
                    }
                    dialog.show()
                    return
                }
                // On the first request, an explanation dialog is shown first, and the system
                // request is made only after the user confirms it.
                val dialog = androidx.appcompat.app.AlertDialog.Builder(activity).create()
                dialog.setCancelable(false)
                dialog.setMessage(permissionSdcardWriteVideoMessage)
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,"确定"){ _, _ ->
                    XXPermissions.with(activity).permission(*permissions).request(object :OnPermissionCallback{
                        override fun onGranted(permissionList: MutableList<String>, allGranted: Boolean) {
                            // A partial grant is treated the same as a denial. It is recorded and
                            // the user is told to enable the permission in settings.
                            if(allGranted){
                                saveDownload()
                                return
                            }
                            PermissionPrefs.markingPermissionApply(activity,permissions[0])
                            showToast(this@LikeExtractHandlerActivity,"开启失败，请在应用设置中开启")
                        }

                        override fun onDenied(permissionList: MutableList<String>, doNotAskAgain: Boolean) {
                            // Only records the refusal, with no toast, so the next tap on save is
                            // sent through the check above.
                            PermissionPrefs.markingPermissionApply(activity,permissions[0])
                        }
                    })
                }
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,"取消"){ _, _ ->
                    showToast(this@LikeExtractHandlerActivity,"开启失败，请在应用设置中开启")
                }
                dialog.show()

                return
            }
            if(viewId==R.id.textCopyTitle){
                copy(videoText)
                showToast(this@LikeExtractHandlerActivity,"已复制标题!")
                return
            }
            if(viewId==R.id.imagePlayVideo){
                IntentUtils.playHttpVideo(application,videoUrl)
                return
            }
        }

    }

    /**
     * Attaching the recognition callback here is what routes results from convertToText back to
     * the screen.
     */
    override fun setListener() {
        mBinding.btnCopyContent.setOnClickListener(mClickListener)
        mBinding.textSaveVideo.setOnClickListener(mClickListener)
        mBinding.textCopyTitle.setOnClickListener(mClickListener)
        mBinding.imagePlayVideo.setOnClickListener(mClickListener)
        mAudioRecognizeHelper.setMAudioRecognizeCallback(mAudioRecognizeCallback)
    }

    override fun initData() {
        getVideoInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Copies the cached download on the IO dispatcher, then opens the player on the main thread.
     * It depends on downloadVideo having already filled the cache file.
     */
    fun saveDownload(){
        lifecycleScope.launch (Dispatchers.IO){
            val cacheFile = FileUtils.getCacheFilesDir(application,"videos")
            var fileTemp = File(cacheFile,"vid_extract_cache.mp4")
            // The file is named by the current time in milliseconds, so saves made in different
            // milliseconds get different names.
            val saveFilePath = FileUtils.getVideoSaveDir("${System.currentTimeMillis()}.mp4")
            FileUtils.copy(fileTemp.path,saveFilePath)
            withContext(Dispatchers.Main){
                VideoEditorPlayerActivity.start(this@LikeExtractHandlerActivity,
                    VideoEditorPlayerData(saveFilePath,""))
            }
        }
    }


}
