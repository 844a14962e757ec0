/*
 * Home screen activity: it shows a two-image banner and an ad container, then routes taps on its
 * menu entries to other screens through one shared click listener that branches on the tapped
 * view's id. Before they continue, the local-video and compress entries check that the storage
 * permissions in PERMISSION_SDCARD are held. If they are not, PermissionPrefs decides between a
 * dialog that explains and then requests them and a dialog that sends the user to the system
 * permission screen. The compress entry then opens a single-video picker and hands the chosen
 * file's path to CompressActivity. onResume refreshes the VIP image, and the back key needs two
 * presses within two seconds to finish the activity.
 */
package com.hd.hdownload

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import cn.bingoogolapple.bgabanner.BGABanner

import com.hd.common.account.UserManage
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.utils.StringUtils
import com.hd.common.viewmodel.BaseViewModel
import com.hd.compress.CompressActivity
import com.hd.hdownload.databinding.ActivityMainBinding
import com.hd.hdownload.image.GlideEngine
import com.hd.mdownload.DownloadActivity
import com.hd.mdownload.ui.download.classify.DownloadClassifyFileActivity
import com.hd.mdownload.ui.download.classify.DownloadFileType
import com.hd.mdownload.ui.download.msub.M3U8DownloadActivity
import com.hd.mdownload.ui.shortvideo.ShortVideoDownloadActivity
import com.hd.web.ui.browser.BrowserActivity
import com.hd.web.ui.collect.CollectionActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lantarel.wu.permission.PermissionConstant
import com.lantarel.wu.permission.PermissionPrefs
import com.lantarel.wu.permission.PermissionsUtils
import com.litu.common.utils.showToast
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.cydadex.ad.AdManage

import java.util.Arrays

class MainActivity : BaseMvvmActivity<ActivityMainBinding, BaseViewModel>() {

    override fun initData() {

    }

    /**
     * Sets up the banner first, then loads ads into linearAd. When the ad configuration's isHuaWei
     * flag is false, the short-video menu label is replaced; otherwise the layout's own text
     * stays.
     */
    override fun initViews() {
        initBanner()
        loadBanner(mBinding.linearAd)

        if (!AdManage.getAdManage().configAd.isHuaWei) {
            mBinding.textShort.text = "视频提取去水印"
        }
    }

    /**
     * Every menu view, including the search text and the VIP image, shares mClickListener. Adding
     * an entry means registering it here and adding a matching id branch in that listener.
     */
    override fun setListener() {
        mBinding.linearMenuCollection.setOnClickListener(mClickListener)
        mBinding.linearMenuM3u8.setOnClickListener(mClickListener)
        mBinding.textSearch.setOnClickListener(mClickListener)
        mBinding.linearMenuWeb.setOnClickListener(mClickListener)
        mBinding.linearMenuShortVideo.setOnClickListener(mClickListener)
        mBinding.linearMenuCompress.setOnClickListener(mClickListener)
        mBinding.linearMenuDownload.setOnClickListener(mClickListener)
        mBinding.linearMenuMy.setOnClickListener(mClickListener)
        mBinding.textLocalVideo.setOnClickListener(mClickListener)

        mBinding.imageVip.setOnClickListener(mClickListener)
    }

    private fun initBanner() {
        // The banner model type is an Int drawable resource id, so each item is filled with
        // setImageResource and cropped to fill the view.
        mBinding.mBanner.setAdapter(BGABanner.Adapter<ImageView, Int> { banner, itemView, model, position ->
            itemView.scaleType = ImageView.ScaleType.CENTER_CROP
            itemView.setImageResource(model)
        })
        // Two local mipmap images make up the banner; null is passed as the second setData
        // argument.
        mBinding.mBanner.setData(Arrays.asList(R.mipmap.home_banner1, R.mipmap.home_bg1),null)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches with an explicit intent that carries no extras.
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so the tap does nothing.
     */
    private val mClickListener = View.OnClickListener { v: View? ->
        val id = v?.id
        if (id == R.id.textLocalVideo) {
            val permissionMessage = PermissionConstant.PERMISSION_VIDEO_MESSAGE
            val refuseMessage = PermissionConstant.PERMISSION_VIDEO_REFUSE_MESSAGE
            val permissionSdcard = PermissionConstant.PERMISSION_SDCARD
            // The permission flow runs only when some permission in PERMISSION_SDCARD is missing;
            // with all held, the local-file screen opens directly.
            if (!PermissionsUtils.checkPermissions(this, permissionSdcard)) {
                // PermissionValidation is keyed on the first permission name only. This is the
                // same key that markingPermissionApply records after a denial or partial grant.
                // When it returns true, the user gets the settings dialog instead of a new runtime
                // request.
                if (PermissionPrefs.PermissionValidation(this, permissionSdcard[0])) {
                    // refuseMessage is a format string whose placeholder receives the app name.
                    val msg = String.format(refuseMessage, StringUtils.getAppName(application))
                    val dialog: AlertDialog = AlertDialog.Builder(this).create()
                    dialog.setTitle("权限申请")
                    dialog.setMessage(msg)
                    // Not cancelable, so back or an outside touch cannot dismiss it and the user
                    // must pick a button.
                    dialog.setCancelable(false)
                    // Opens the app's permission settings page through XXPermissions and
                    // dismisses. No result is checked, so after returning the user must tap the
                    // entry again.
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE, "去申请"
                    ) { di: DialogInterface, i: Int ->
                        XXPermissions.startPermissionActivity(
                            this
                        )
                        di.dismiss()
                    }
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE, "取消"
                    ) { _: DialogInterface?, _: Int -> }
                    dialog.show()
                } else {
                    // The first-time path uses the AppCompat dialog. The button constants used
                    // with it are DialogInterface values inherited by both dialog classes.
                    val permissionDialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
                    permissionDialog.setCancelable(false)
                    permissionDialog.setMessage(permissionMessage)
                    // Only confirming triggers the runtime request. Cancel just closes and records
                    // nothing, so the same explaining dialog appears on the next tap.
                    permissionDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE, "确定"
                    ) { _: DialogInterface?, _: Int ->
                        XXPermissions.with(this@MainActivity).permission(*permissionSdcard)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                    // On a partial grant the screen does not open, and the first
                                    // permission is marked exactly as it is on denial.
                                    if (allGranted) {
                                        // DownloadClassifyFileActivity.start returns an intent
                                        // here, and startActivity launches it with the local file
                                        // type.
                                        startActivity(DownloadClassifyFileActivity.start(this@MainActivity,
                                            DownloadFileType.local))
                                    } else {
                                        PermissionPrefs.markingPermissionApply(this@MainActivity,
                                            permissionSdcard[0])
                                    }
                                }

                                // Any denial, with or without doNotAskAgain, marks the first
                                // permission, which is the flag PermissionValidation later reads.
                                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                    PermissionPrefs.markingPermissionApply(this@MainActivity,
                                        permissionSdcard[0])
                                }
                            })
                    }
                    permissionDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE, "取消"
                    ) { _: DialogInterface?, _: Int -> }
                    permissionDialog.show()
                }
            } else {
                startActivity(DownloadClassifyFileActivity.start(this, DownloadFileType.local))
            }
        } else if (id == R.id.linearMenuCollection) {
            CollectionActivity.start(this)
        } else if (id == R.id.linearMenuM3u8) {
            M3U8DownloadActivity.start(this)
        } else if (id == R.id.textSearch) {
            // the search entry has no action
        } else if (id == R.id.linearMenuWeb) {
            // Opens the in-app browser on a fixed start page.
            BrowserActivity.start(this,"https://www.baidu.com/")
        } else if (id == R.id.linearMenuShortVideo) {
            ShortVideoDownloadActivity.start(this)
        } else if (id == R.id.linearMenuCompress) {

            // Runs the same permission flow as the local-video entry but with storage-task
            // messages. On success it opens the video picker instead of the file list, and both
            // picker setups below must be kept in step.
            val permissionMessage = PermissionConstant.PERMISSION_SDCARD_MESSAGE
            val refuseMessage = PermissionConstant.PERMISSION_SDCARD_TASK_REFUSE_MESSAGE
            val permissionSdcard = PermissionConstant.PERMISSION_SDCARD
            if (!PermissionsUtils.checkPermissions(this, permissionSdcard)) {
                if (PermissionPrefs.PermissionValidation(this, permissionSdcard[0])) {
                    val msg = String.format(refuseMessage, StringUtils.getAppName(application))
                    val dialog: AlertDialog = AlertDialog.Builder(this).create()
                    dialog.setTitle("权限申请")
                    dialog.setMessage(msg)
                    dialog.setCancelable(false)
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE, "去申请"
                    ) { di: DialogInterface, i: Int ->
                        XXPermissions.startPermissionActivity(
                            this
                        )
                        di.dismiss()
                    }
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE, "取消"
                    ) { _: DialogInterface?, _: Int -> }
                    dialog.show()
                } else {
                    val permissionDialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
                    permissionDialog.setCancelable(false)
                    permissionDialog.setMessage(permissionMessage)
                    permissionDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE, "确定"
                    ) { _: DialogInterface?, _: Int ->
                        XXPermissions.with(this@MainActivity).permission(*permissionSdcard)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                    if (allGranted) {
                                        // The picker is limited to videos, has no camera tile,
                                        // allows one selection and loads thumbnails through
                                        // GlideEngine.
                                        PictureSelector.create(this@MainActivity)
                                            .openGallery(SelectMimeType.ofVideo())
                                            .isDisplayCamera(false)
                                            .setMaxSelectNum(1)
                                            .setImageEngine(GlideEngine())
                                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                                override fun onResult(result: ArrayList<LocalMedia>) {
                                                    // An empty result does nothing. Otherwise only the
                                                    // first item's realPath is passed, and with a
                                                    // maximum of one selection it is the only item.
                                                    if (result.isNotEmpty()) {
                                                        CompressActivity.start(this@MainActivity,
                                                            result[0].realPath)
                                                    }
                                                }

                                                // Cancelling the picker leaves the user on the home
                                                // screen.
                                                override fun onCancel() {}
                                            })
                                    } else {
                                        PermissionPrefs.markingPermissionApply(this@MainActivity,
                                            permissionSdcard[0])
                                    }
                                }

                                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                    PermissionPrefs.markingPermissionApply(this@MainActivity,
                                        permissionSdcard[0])
                                }

                            })
                    }
                    permissionDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE, "取消"
                    ) { _: DialogInterface?, _: Int -> }
                    permissionDialog.show()
                }
            } else {
                // Permissions are already held here, so the same single-video picker opens
                // directly.
                PictureSelector.create(this@MainActivity)
                    .openGallery(SelectMimeType.ofVideo())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                CompressActivity.start(this@MainActivity,
                                    result[0].realPath)
                            }
                        }

                        override fun onCancel() {}
                    })
            }
        } else if (id == R.id.linearMenuDownload) {
            DownloadActivity.start(this)
        } else if (id == R.id.linearMenuMy) {
            PersonCenterActivity.start(this@MainActivity)
        }else if (id == R.id.imageVip) {
            // The VIP image leads to the payment screen; onResume decides whether that image is
            // shown at all.
            PayActivity.start(this@MainActivity)
        }
    }

    override fun onResume() {
        super.onResume()

        // The VIP badge follows the user's VIP state each time the screen shows.
        val isVip = UserManage.getInstance().isVipUser
        // GONE also removes the image from layout, so the neighbouring views take its space.
        mBinding.imageVip.visibility = if (isVip) View.VISIBLE else View.GONE
    }

    /**
     * Time of the last back press that showed the exit toast. Zero means there has been none yet,
     * so the first press always exceeds the window.
     */
    private var mExitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime at 0, a press at 10000 ms gives a difference over 2000, so
            // it shows the toast and stores 10000. A press at 11500 gives 1500, which finishes the
            // activity. A gap of exactly 2000 also finishes, since the test is strictly greater.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showToast(this, "再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // Back is consumed in both cases, so the default back handling never runs; any other
            // key goes to the superclass.
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
