/*
 * Lets a logged-in user pick one video from the system media picker and rejects videos longer than
 * five minutes. The chosen video is copied into a cache file on a background coroutine, and then
 * LocalExtractHandlerActivity opens with that file's path. The button and the add-video layout
 * share one click listener, which checks login and then either applies or skips the membership
 * checks, depending on an ad config flag. The picker callback is registered as a field because the
 * Activity Result API requires registration before the fragment is started.
 */
package com.hd.mdownload.ui.audiototext.fragments

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.hd.arouter.HdArouter
import com.hd.common.account.UserManage
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.utils.FileUtils
import com.hd.common.utils.VidMediaUtils
import com.hd.common.viewmodel.BaseViewModel
import com.hd.mdownload.databinding.FragmentAddLocalVideoBinding
import com.hd.mdownload.ui.audiototext.LocalExtractHandlerActivity
import com.renrifen.frameworks.vip.OrderManage
import com.litu.common.utils.showToast
import com.cydadex.ad.AdManage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

open class AddLocalVideoFragment : BaseMvvmFragment<FragmentAddLocalVideoBinding, BaseViewModel>() {

    /**
     * Checks run in this order: a user who is not logged in gets a toast and the login screen. If
     * isApplyApp is set, the picker opens with no membership check. Otherwise a vipMode of 101 or
     * an expired membership sends the user to payment instead of the picker.
     */
    val mClickListener: View.OnClickListener = View.OnClickListener {
        if (UserManage.getInstance().isLogin) {
            if(AdManage.getAdManage().configAd.isApplyApp){
                pickMedia.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                )
                return@OnClickListener
            }
            // The !! throws if there is no OrderManage or no order data.
            val data = OrderManage.getOrderManage()?.getOrderData()!!
            if(data.vipMode==101){
                showToast(this@AddLocalVideoFragment, "请购买SVIP！")
                HdArouter.toVipPay(1)
                return@OnClickListener
            }
            val data2 = OrderManage.getOrderManage()?.getOrderData()!!
            if(data2.isExpiredVip){
                showToast(this@AddLocalVideoFragment, "SVIP已过期，请重新购买!")
                HdArouter.toVipPay(1)
                return@OnClickListener
            }
            pickMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )
        } else {
            showToast(this@AddLocalVideoFragment, "请先登录！")
            HdArouter.toLogin()
        }
    }

    val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->

        if (uri != null) {
            val videoDuration = VidMediaUtils.getVideoDurationFromFile(requireActivity().application, uri)
            // The limit is 60 * 1000 * 5 = 300000. A duration of exactly 300000 passes, because
            // only a greater value is rejected.
            val allowDuration = 60 * 1000 * 5
            if (videoDuration > allowDuration) {
                showToast(this@AddLocalVideoFragment, "暂不支持超过5分钟的视频!")
                return@registerForActivityResult
            }

            AppLoadingDialog.show(requireActivity(), "加载中...")
            requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                val application = requireActivity().application
                val cacheFilesDir = FileUtils.getCacheFilesDir(application, "videos")
                // The file name never changes, so each pick replaces the previous copy, and the
                // delete runs before the new copy is written.
                val cacheFile = File(cacheFilesDir, "vid_extract_cache.mp4")
                cacheFile.delete()
                FileUtils.copy(uri, cacheFile.path, application)
                // Dismissing the dialog and starting the next activity run on the main thread, and
                // only after the copy has finished.
                withContext(Dispatchers.Main) {
                    AppLoadingDialog.dismiss()
                    LocalExtractHandlerActivity.start(requireActivity(), cacheFile.path, cacheFile.path)
                }
            }
        }
    }

    override fun setListener() {
        mBinding?.btnParse?.setOnClickListener(mClickListener)
        mBinding?.layoutAddLocalVideo?.setOnClickListener(mClickListener)
    }
    override fun initData() {
    }

    override fun initViews() {
    }
}
