/*
 * Lets the user preview a video and re-encode it at a lower bitrate picked from four presets. The
 * path arrives as the "videoPath" extra through start and is read in initViews for the size label
 * and the preview player. It is read again when the title bar's right button starts compression.
 * mVideoZhiLiang is shared state: the four buttons write a divisor into it, and compress divides
 * the source bitrate by it. Compression begins only once the storage permission is held, and when
 * progress reaches 100 the output file goes to CompressPreviewActivity and this screen finishes.
 */
package com.hd.compress

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppProgressDialog
import com.hd.common.ext.gone
import com.hd.common.utils.FileUtils
import com.hd.common.utils.StringUtils
import com.hd.common.viewmodel.BaseViewModel
import com.hd.compress.databinding.ActivityCompressBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hw.videoprocessor.util.VideoProgressListener
import com.lantarel.wu.permission.PermissionConstant
import com.lantarel.wu.permission.PermissionPrefs
import com.lantarel.wu.permission.PermissionsUtils
import com.litu.common.utils.showToast
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import java.io.File

class CompressActivity : BaseMvvmActivity<ActivityCompressBinding, BaseViewModel>() {
    /**
     * Bitrate divisor for the next compression. It starts at 3f, the same value as
     * VIDEO_ZHI_LIANG_DI, which matches the button marked selected in initViews.
     */
    private var mVideoZhiLiang = 3f
    lateinit var videoPath: String
    override fun initViews() {
        mBinding.preview.backButton.gone()
        mBinding.btnDiZhiLiang.isSelected = true
        mBinding.btnZhongZhiLiang.isSelected = false
        mBinding.btnGaoZhiLiang.isSelected = false
        mBinding.btnCaoDiZhiLiang.isSelected = false

        // The double-bang throws if the activity was launched without the extra, so it should be
        // opened through start, which puts it.
        videoPath = intent.getStringExtra("videoPath")!!
        val fileSize = File(videoPath).length()
        // File.length() returns 0 for a missing file, so the label then shows the formatted zero
        // size rather than failing.
        mBinding.textFileSize.text = FileUtils.getFormatSize(fileSize)

        //播放前设置丢帧选项
        val optionModel = VideoOptionModel(
            4,
            "framedrop",
            30
        )
        // The list replaces the option list on the shared GSYVideoManager instance, so it is set
        // before setUp and startPlayLogic to take effect for this playback.
        val optionModelList: MutableList<VideoOptionModel> =
            ArrayList()
        optionModelList.add(optionModel)
        GSYVideoManager.instance().optionModelList = optionModelList
        mBinding.preview.setUp(videoPath, false, "")
        //是否可以滑动调整
        mBinding.preview.setIsTouchWiget(true)
        mBinding.preview.startPlayLogic()
    }

    override fun setListener() {
        mBinding.btnDiZhiLiang.setOnClickListener(mClickListener)
        mBinding.btnZhongZhiLiang.setOnClickListener(mClickListener)
        mBinding.btnGaoZhiLiang.setOnClickListener(mClickListener)
        mBinding.btnCaoDiZhiLiang.setOnClickListener(mClickListener)
        // The left button closes the screen; the right button is the compress action, gated on the
        // write-storage permission.
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                val mContext: Context = this@CompressActivity
                val permission = PermissionConstant.PERMISSION_WRITE_SDCARD_MESSAGE
                val refusePermission = PermissionConstant.PERMISSION_WRITE_SDCARD_TASK_REFUSE_MESSAGE
                // checkPermissions is given the whole PERMISSION_WRITE_SDCARD array, while the
                // PermissionPrefs helpers below are keyed only by its first entry.
                if (!PermissionsUtils.checkPermissions(
                        mContext, PermissionConstant.PERMISSION_WRITE_SDCARD
                    )
                ) {
                    val permissionName = PermissionConstant.PERMISSION_WRITE_SDCARD[0]
                    //判断权限是否曾经申请过，如果是，则弹出对话框提示前往应用设置界面打开权限
                    if (PermissionPrefs.PermissionValidation(mContext, permissionName)) {
                        val appName = StringUtils.getAppName(application)
                        val msg = String.format(refusePermission, appName)
                        val normalDialog: AlertDialog.Builder = AlertDialog.Builder(mContext)
                        val dg = normalDialog.create()
                        dg.setTitle("权限申请")
                        dg.setMessage(msg)
                        dg.setCancelable(false)
                        // The positive button sends the user to the app's permission settings page
                        // through XXPermissions; the negative button's empty handler just lets the
                        // dialog close.
                        dg.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            "去申请"
                        ) { dialog, which ->
                            XXPermissions.startPermissionActivity(this@CompressActivity)
                            dialog.dismiss()
                        }
                        dg.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, which ->
                        }
                        dg.show()
                    } else {
                        //弹出系统框申请
                        val dg = androidx.appcompat.app.AlertDialog.Builder(mContext).create()
                        dg.setCancelable(false)
                        dg.setMessage(permission)
                        dg.setButton(DialogInterface.BUTTON_POSITIVE, "确定") { dialog, which ->
                            XXPermissions.with(this@CompressActivity)
                                .permission(*PermissionConstant.PERMISSION_WRITE_SDCARD)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: List<String>, all: Boolean) {
                                        //授予权限
                                        if (all) {
                                            if (File(videoPath).exists()) {
                                                compress(mVideoZhiLiang)
                                            } else {
                                                showToast(this@CompressActivity, "文件不存在!")
                                            }
                                        } else {
                                            PermissionPrefs.markingPermissionApply(
                                                mContext,
                                                PermissionConstant.PERMISSION_WRITE_SDCARD[0]
                                            )
                                        }
                                    }

                                    // Denial records the first permission name, the same name
                                    // PermissionValidation is queried with above on a later tap.
                                    override fun onDenied(
                                        permissions: List<String>,
                                        never: Boolean
                                    ) {
                                        PermissionPrefs.markingPermissionApply(
                                            mContext,
                                            PermissionConstant.PERMISSION_WRITE_SDCARD[0]
                                        )
                                    }
                                })
                        }
                        dg.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, which ->
                        }
                        dg.show()
                    }
                } else {
                    // The file is checked again here because it may have been removed since
                    // initViews read it.
                    if (File(videoPath).exists()) {
                        compress(mVideoZhiLiang)
                    } else {
                        showToast(this@CompressActivity, "文件不存在!")
                    }
                }
            }
        })
    }

    /**
     * Pauses the preview and shows a progress dialog. It then reads the source bitrate and asks
     * HdCompress for a copy at bitrate divided by quality, written to a new timestamp-named .mp4
     * in the video save directory. Two calls within the same millisecond would get the same name.
     */
    fun compress(quality: Float) {
        // Calling onPause directly runs the override below, pausing preview playback while
        // encoding runs.
        onPause()
        AppProgressDialog.show(this, "压缩中...")
        val outFile = FileUtils.getVideoSaveDir(System.currentTimeMillis().toString() + ".mp4")
        //读取不到码率时使用的默认值
        var bitrate = 2148769f
        val retriever = MediaMetadataRetriever()
        // A null metadata value makes the double-bang throw, and a non-numeric one makes toFloat
        // throw. Both land in the empty catch, leaving the fallback bitrate in place, and release
        // runs in every case.
        try {
            retriever.setDataSource(videoPath)
            bitrate =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toFloat()
        } catch (e: Exception) {
        } finally {
            retriever.release()
        }
        // Example: a 6,000,000 bps source at VIDEO_ZHI_LIANG_GAO (1.5) targets 4,000,000 bps; at
        // VIDEO_ZHI_LIANG_CAO_DI (3.6) it targets about 1,666,666.
        val downBitrate = bitrate / quality
        HdCompress.compress(videoPath, outFile, downBitrate.toInt(), object :
            VideoProgressListener {
            override fun onProgress(progress: Float) {
                // progress is scaled to a percent and truncated, so 0.995 gives 99, and only a
                // reported value of at least 1.0 reaches the completion branch.
                val p = (progress * 100).toInt()
                AppProgressDialog.setProgress(p)
                if (p >= 100) {
                    AppProgressDialog.dismiss()
                    // On completion the result screen is opened with outFile and this activity
                    // finishes, so back navigation from the result skips the compression screen.
                    CompressPreviewActivity.start(this@CompressActivity, outFile)
                    finish()
                }
            }
        }) {
            // The trailing block passed to HdCompress.compress closes the progress dialog and
            // shows a failure toast; the activity stays open.
            AppProgressDialog.dismiss()
            showToast(this@CompressActivity, "压缩失败!")
        }
    }

    /**
     * Each branch marks exactly one of the four buttons selected and stores its divisor, keeping
     * the highlight and mVideoZhiLiang in step.
     */
    private val mClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btnDiZhiLiang -> {
                mBinding.btnDiZhiLiang.isSelected = true
                mBinding.btnZhongZhiLiang.isSelected = false
                mBinding.btnGaoZhiLiang.isSelected = false
                mBinding.btnCaoDiZhiLiang.isSelected = false
                mVideoZhiLiang = VIDEO_ZHI_LIANG_DI
            }
            R.id.btnZhongZhiLiang -> {
                mBinding.btnDiZhiLiang.isSelected = false
                mBinding.btnZhongZhiLiang.isSelected = true
                mBinding.btnGaoZhiLiang.isSelected = false
                mBinding.btnCaoDiZhiLiang.isSelected = false
                mVideoZhiLiang = VIDEO_ZHI_LIANG_ZHONG
            }
            R.id.btnGaoZhiLiang -> {
                mBinding.btnDiZhiLiang.isSelected = false
                mBinding.btnZhongZhiLiang.isSelected = false
                mBinding.btnGaoZhiLiang.isSelected = true
                mBinding.btnCaoDiZhiLiang.isSelected = false
                mVideoZhiLiang = VIDEO_ZHI_LIANG_GAO
            }
            R.id.btnCaoDiZhiLiang -> {
                mBinding.btnDiZhiLiang.isSelected = false
                mBinding.btnZhongZhiLiang.isSelected = false
                mBinding.btnGaoZhiLiang.isSelected = false
                mBinding.btnCaoDiZhiLiang.isSelected = true
                mVideoZhiLiang = VIDEO_ZHI_LIANG_CAO_DI
            }
        }
    }


    /**
     * These three lifecycle overrides forward resume, pause and teardown to the preview player, so
     * playback follows the activity.
     */
    override fun onResume() {
        super.onResume()
        mBinding.preview.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.preview.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.preview.release()
    }

    override fun initData() {
    }


    companion object {
        /**
         * Divisors applied to the source bitrate: a larger value gives a smaller target, so GAO
         * keeps two thirds of the bitrate and CAO_DI keeps roughly 28 percent.
         */
        const val VIDEO_ZHI_LIANG_GAO = 1.5f
        const val VIDEO_ZHI_LIANG_ZHONG = 2.2f
        const val VIDEO_ZHI_LIANG_DI = 3f
        const val VIDEO_ZHI_LIANG_CAO_DI = 3.6f

        @JvmStatic
        fun start(context: Context, videoPath: String) {
            context.startActivity(
                Intent(context, CompressActivity::class.java)
                    .putExtra("videoPath", videoPath)
            )
        }
    }
}
