/*
 * Turns a shared short-video link into a playable, savable video. start() puts the link into the
 * parse URL template and passes it in the "link" extra. initViews reads that into url, and
 * getVideoInfo, run from initData, needs url to be set already. A good JSON response puts
 * data.video in videoUrl, enables both buttons and starts playback. Either button runs the
 * write-storage permission flow and then shows a reward ad or calls saveVideo, and
 * onActivityResult calls saveVideo once an OK reward result comes back.
 */
package com.hd.mdownload.ui.shortvideo

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.MediaController
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.dialog.AppProgressDialog
import com.hd.common.utils.FileUtils
import com.hd.common.utils.StringUtils
import com.hd.mdownload.R
import com.hd.mdownload.databinding.ActivityShortVideoParseBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lantarel.wu.permission.PermissionConstant
import com.lantarel.wu.permission.PermissionPrefs
import com.lantarel.wu.permission.PermissionsUtils
import com.litu.common.utils.showToast
import com.cydadex.ad.AdManage
import com.cydadex.okhttp.api.ApiInterface
import com.cydadex.okhttp.download.DownloadManage
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import org.json.JSONObject

class ShortVideoParseActivity : BaseMvvmActivity<ActivityShortVideoParseBinding, ShortVideoParseViewModel>() {
    /**
     * Set to true by btnOrEditor and to false by btnSave before the shared permission and save
     * flow runs.
     */
    private var isSaveEdit:Boolean = false
    private var url:String? = null
    /**
     * Stays null until a parse succeeds, and saveVideo does nothing while it is null or empty.
     */
    private var videoUrl:String? = null
    companion object{
        fun start(link:String,context: Context){
            val intent = Intent(context, ShortVideoParseActivity::class.java)
            // The extra holds the full request URL made from the template, not the raw link, and
            // initViews passes it straight to the GET request.
            intent.putExtra("link",String.format(ApiInterface.PARSE_SHORT_VIDEO_URL,link))
            context.startActivity(intent)
        }
    }

    override fun initData() {
        getVideoInfo()
    }

    override fun initViews() {
       url = intent.getStringExtra("link")
    }

    override fun setListener() {
        mBinding.btnOrEditor.setOnClickListener(BtnClickListener())
        mBinding.btnSave.setOnClickListener(BtnClickListener())
        mBinding.btnSave.setOnLongClickListener(BtnLongClick())
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

        })
    }

    private fun getVideoInfo(){
        // Closed when the player is prepared, when parsing throws, or in onError.
        AppLoadingDialog.show(this,"解析中...")
        HttpRequest.getInstance().getRequest(url,null,object : RequestCallBack<HttpString>(){
            override fun onResponse(response: HttpString?) {
                response!!.apply {
                    // An empty body skips parsing and playback and shows no toast.
                    if (!TextUtils.isEmpty(str)){
                        try {
                            val jsonObject = JSONObject(str)
                            // A missing "data" object gives null from optJSONObject, so getString
                            // throws, and a missing "video" key makes getString throw a
                            // JSONException. Both go to the catch below, so only a body like
                            // {"data":{"video":"..."}} enables the buttons.
                            videoUrl = jsonObject.optJSONObject("data").getString("video")
                            mBinding.btnOrEditor.isEnabled = true
                            mBinding.btnSave.isEnabled = true
                            val mediaController = MediaController(this@ShortVideoParseActivity)
                            mBinding.mVideoView.setMediaController(mediaController);
                            mBinding.mVideoView.setVideoPath(videoUrl)
                            mBinding.mVideoView.start()
                            mBinding.mVideoView.requestFocus()
                            // The loading dialog stays open until the player reports prepared, not
                            // when the JSON parse ends.
                            mBinding.mVideoView.setOnPreparedListener(object:MediaPlayer.OnPreparedListener{
                                override fun onPrepared(mp: MediaPlayer?) {
                                  AppLoadingDialog.dismiss()
                                }
                            })
                        }catch (e:Exception){
                            AppLoadingDialog.dismiss()
                            showToast(this@ShortVideoParseActivity,"解析失败!")
                        }
                    }
                }
            }

            override fun onError(e: HttpException?) {
                super.onError(e)
                AppLoadingDialog.dismiss()
                showToast(this@ShortVideoParseActivity,"解析失败!")
            }

        })
    }

    private inner class BtnClickListener:View.OnClickListener{
        override fun onClick(v: View?) {
            // Both buttons share this listener. The id only sets isSaveEdit, and everything after
            // the when runs the same for either button.
            when(v!!.id){
                R.id.btnOrEditor ->{
                    isSaveEdit = true
                }
                R.id.btnSave ->{
                    isSaveEdit = false
                }
            }
            val activity = this@ShortVideoParseActivity
            val message = PermissionConstant.PERMISSION_WRITE_SDCARD_MESSAGE
            val refuseMessage = PermissionConstant.PERMISSION_WRITE_SDCARD_TASK_REFUSE_MESSAGE
            val perms = PermissionConstant.PERMISSION_WRITE_SDCARD
            // Permission missing: explain or redirect first. The else branch goes straight to the
            // ad-or-save choice.
            if (!PermissionsUtils.checkPermissions(this@ShortVideoParseActivity, perms)) {

                // When PermissionValidation returns true for the first permission, the user is
                // sent to the permission settings screen instead of being asked again. The message
                // is refuseMessage with the app name filled in.
                if (PermissionPrefs.PermissionValidation(this@ShortVideoParseActivity, perms[0])) {
                    val alertDialog = AlertDialog.Builder(activity).create()
                    alertDialog.setTitle("权限申请")
                    alertDialog.setMessage(
                        String.format(
                            refuseMessage, StringUtils.getAppName(
                                activity.getApplication()
                            )
                        )
                    )
                    alertDialog.setCancelable(false)
                    alertDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        "去申请"
                    ) { dialog, which ->
                        XXPermissions.startPermissionActivity(activity)
                        dialog.dismiss()
                    }
                    alertDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        "取消"
                    ) { dialog, which -> }
                    alertDialog.show()
                } else {

                    // Otherwise the message is shown first, and the system request only starts
                    // when the user confirms.
                    val alertDialog = androidx.appcompat.app.AlertDialog.Builder(activity)
                        .create()
                    alertDialog.setCancelable(false)
                    alertDialog.setMessage(message)
                    alertDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        "确定"
                    ) { dialog, which ->
                        XXPermissions.with(activity)
                            .permission(*perms)
                            .request(object : OnPermissionCallback {

                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                    // Only a full grant moves on to the ad or the save. A partial
                                    // grant falls through to the marking below.
                                    if (allGranted) {
                                        if (AdManage.getAdManage().isShowAd() && AdManage.getAdManage()
                                                .getConfigAd().isOpenReward()){
                                            loadRewardAd()
                                        }else{
                                            saveVideo()
                                        }
                                        return
                                    }
                                    // Records the first permission, the same key
                                    // PermissionValidation checks on a later click.
                                    PermissionPrefs.markingPermissionApply(
                                        activity, perms[0]
                                    )
                                }

                                // Denial is recorded the same way as a partial grant, and no
                                // message is shown.
                                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                    PermissionPrefs.markingPermissionApply(
                                        activity, perms[0]
                                    )
                                }
                            })
                    }
                    alertDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        "取消"
                    ) { dialog, which -> }
                    alertDialog.show()
                }
            }else{
                // Same choice as in onGranted: a reward ad when ads and reward ads are both on,
                // otherwise an immediate save.
                if (AdManage.getAdManage().isShowAd() && AdManage.getAdManage()
                        .getConfigAd().isOpenReward()){
                    loadRewardAd()
                }else{
                    saveVideo()
                }

            }
        }

    }

     internal fun saveVideo(){
        // With no parsed URL, no dialog is shown and nothing is downloaded.
        if (!TextUtils.isEmpty(videoUrl)){
            // Named by the current time in milliseconds, for example 12345.mp4.
            val file = FileUtils.getFileSaveDir(System.currentTimeMillis().toString() + ".mp4")
            AppProgressDialog.show(this,"保存中...")
            DownloadManage.getInstance().download(videoUrl,file,object : DownloadManage.OnDownloadListener{
                override fun onDownloading(progress: Int) {
                    // The progress value goes straight to the progress dialog.
                    AppProgressDialog.setProgress(progress)
                    Log.i("ShortVideoParse","updateProgress$progress")
                }

                override fun onDownloadFailed() {
                    showToast(this@ShortVideoParseActivity,"下载失败!")
                    AppProgressDialog.dismiss()
                }

                // mSavePath!! throws if the listener passes null. After the scan, the dialog is
                // closed and finish() ends the screen.
                override fun onDownloadSuccess(mSavePath: String?) {
                    Log.i("ShortVideoParse","下载完成")
                    showToast(this@ShortVideoParseActivity,"已保存到相册")
                    FileUtils.scanFile(application,mSavePath!!)
                    AppProgressDialog.dismiss()
                    finish()
                }
            })

        }

    }

    inner class BtnLongClick:View.OnLongClickListener{
        override fun onLongClick(v: View?): Boolean {
            // Long-pressing save skips both the permission check and the reward ad. Returning true
            // uses up the event, so onClick does not fire as well.
            saveVideo()
            return true
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the reward request code saves the video. Any other result does
        // nothing.
        if (requestCode == REWARD_AD_CORD && resultCode == Activity.RESULT_OK){
            saveVideo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player when the activity is destroyed.
        mBinding.mVideoView.stopPlayback()
    }



    override fun onPause() {
        super.onPause()
        // Pauses playback while the screen is in the background, and onResume starts it again.
        mBinding.mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mVideoView.start()
    }

}
