/*
 * Shows the list of finished downloads under a header of six category tiles, newest first, and
 * acts on taps by installing, playing, opening, sharing or deleting the file. initData observes
 * the view model's downloadCompleteList and asks for a load; each list that arrives goes through
 * handlerList, which sorts it and hands it to FileDownloadAdapter. The adapter calls back into
 * openFile and moreFile through OnFileDownloadCompleteListener. Every delete goes through del,
 * which removes the record by url and then reloads. Category screens are started through luncher,
 * and a RESULT_OK return triggers a reload.
 */
package com.hd.mdownload.ui.download.fragment.complete

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.hd.arouter.HdArouter
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.ext.setWidth
import com.hd.common.utils.AndroidUtil
import com.hd.common.utils.FileUtils
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.OpenFileUtil
import com.cydadex.ad.utils.ScreenUtils
import com.hd.common.utils.StringUtils
import com.hd.mdownload.R
import com.hd.mdownload.databinding.DownloadCompleteHeaderBinding
import com.hd.mdownload.databinding.FragmentDownloadCompleteBinding
import com.hd.mdownload.ui.download.classify.DownloadClassifyFileActivity
import com.hd.mdownload.ui.download.classify.DownloadFileType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's item listener, so row taps and "more" taps come back here.
 */
class DownloadCompleteFragment :
    BaseMvvmFragment<FragmentDownloadCompleteBinding, DownloadCompleteViewModel>(),
    OnFileDownloadCompleteListener {

    override fun initViews() {
        mBinding.recyclerView.setRefreshEnabled(true)
        // The adapter gets this fragment as its callback target.
        mFileDownloadAdapter = FileDownloadAdapter(this)
        mBinding.recyclerView.adapter = mFileDownloadAdapter
        // The header is inflated with no parent and is not attached to one.
        downloadCompleteBinding = DownloadCompleteHeaderBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        // The header's layoutBody width is set directly to the full screen width.
        setWidth(downloadCompleteBinding.layoutBody, ScreenUtils.getScreenWidth(requireContext()))
        mBinding.recyclerView.addHeaderView(downloadCompleteBinding.root)
    }

    /**
     * Uses downloadCompleteBinding, which initViews assigns, so initViews must have run first or
     * the lateinit access throws.
     */
    override fun setListener() {
        downloadCompleteBinding.layoutMenuImage.setOnClickListener(mClickListener)
        downloadCompleteBinding.layoutMenuVideo.setOnClickListener(mClickListener)
        downloadCompleteBinding.layoutMenuMusic.setOnClickListener(mClickListener)
        downloadCompleteBinding.layoutMenuApp.setOnClickListener(mClickListener)
        downloadCompleteBinding.layoutMenuWord.setOnClickListener(mClickListener)
        downloadCompleteBinding.layoutMenuOther.setOnClickListener(mClickListener)
        // Pull-to-refresh only asks for a reload; handlerList turns the spinner off when the new
        // list arrives.
        mBinding.recyclerView.setOnRefreshListener {
            mViewModel.getDownloadCompleteList()
        }
    }

    /**
     * Maps each header tile id to a DownloadFileType and opens the category screen through
     * luncher. A null view or an id not listed does nothing.
     */
    private val mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val viewId = v?.id
            if (viewId != null && viewId == R.id.layoutMenuImage)
                luncher.launch(DownloadClassifyFileActivity.start(requireContext(),DownloadFileType.image))
            else if (viewId != null && viewId == R.id.layoutMenuVideo)
                luncher.launch(DownloadClassifyFileActivity.start(requireContext(),DownloadFileType.video))
            else if (viewId != null && viewId == R.id.layoutMenuMusic)
                luncher.launch(DownloadClassifyFileActivity.start(requireContext(),DownloadFileType.audio))
            else if (viewId != null && viewId == R.id.layoutMenuApp)
                luncher.launch(DownloadClassifyFileActivity.start(requireContext(),DownloadFileType.app))
            else if (viewId != null && viewId == R.id.layoutMenuWord)
                luncher.launch(DownloadClassifyFileActivity.start(requireContext(),DownloadFileType.word))
            else if (viewId != null && viewId == R.id.layoutMenuOther)
                luncher.launch(DownloadClassifyFileActivity.start(requireContext(),DownloadFileType.other))
        }
    }

    lateinit var downloadCompleteBinding: DownloadCompleteHeaderBinding

    override fun initData() {
        // Registered with this fragment as the lifecycle owner, so updates stop when the fragment
        // is destroyed.
        mViewModel.downloadCompleteList.observe(this, Observer<List<DownloadComplete>> {
            handlerList(it)
        })
        mViewModel.getDownloadCompleteList()
    }

    fun handlerList(list: List<DownloadComplete>) {
        // Ends the refresh animation for every emitted list, including an empty one.
        mBinding.recyclerView.setRefreshing(false)
        // 按时间倒序排列
        Collections.sort(list, object : Comparator<DownloadComplete> {
            override fun compare(o1: DownloadComplete?, o2: DownloadComplete?): Int {
                val time1 = o1?.time
                val time2 = o2?.time
                // Times are parsed only to the minute, so two entries finished in the same minute
                // compare as equal.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                return try {
                    // time2 is compared against time1, which gives descending order. For example,
                    // 10:05 sorts ahead of 09:30 on the same day. A string that fails to parse
                    // makes the pair compare as equal.
                    sdf.parse(time2).compareTo(sdf.parse(time1))
                } catch (e: ParseException) {
                    0
                }
            }
        })
        mFileDownloadAdapter.setData(list)
        mFileDownloadAdapter.notifyDataSetChanged()
    }

    /**
     * A file that is still on disk is installed if it is an APK, played in the video player if it
     * is a video, and otherwise opened with the system's file opener. A missing file leads to an
     * offer to delete the stale record.
     */
    override fun openFile(mDownloadData: DownloadComplete, pot: Int) {
        if (mDownloadData.isFileExist) {
            if (mDownloadData.isApkFile) {
                insterApp(mDownloadData.path)
            } else if (mDownloadData.isVideoFile) {
                HdArouter.toVideoPlayer(mDownloadData.path,mDownloadData.title)
            } else {
                OpenFileUtil.openFile(requireContext(), File(mDownloadData.path))
            }
        } else {
            XPopup.Builder(activity)
                .hasNavigationBar(false)
                .asConfirm(
                    "",
                    "文件不存在是否删除此记录？",
                    "取消",
                    "删除",
                    { del(mDownloadData) },
                    null,
                    false
                )
                .show()
        }
    }

    override fun moreFile(mDownloadData: DownloadComplete, pot: Int, view: View) {
        val menuItems =
            arrayOf<String>(
                "分享",
                "删除"
            )
        val videoMenuItems =
            arrayOf<String>(
                "分享",
                "删除",
                "转mp4"
            )
        XPopup.Builder(activity)
            .hasShadowBg(false)
            .atView(view)
            .asAttachList(
                if (mDownloadData.icon == R.mipmap.dfileselector_file_type_mp4) videoMenuItems else menuItems,
                IntArray(0),
                object : OnSelectListener {
                    override fun onSelect(positionItem: Int, text: String?) {
                        if (positionItem == 0) {
                            val file = File(mDownloadData.path)
                            // The MIME type comes from the file itself, so the share targets fit
                            // its type.
                            val type = OpenFileUtil.getMIMEType(file)
                            IntentUtils.shareFile(
                                activity, file.path,
                                type
                            )
                        } else if (positionItem == 1) {
                            delItemFile(mDownloadData, pot)
                        }
                    }
                }
            ).show()
    }

    fun delItemFile(mDownloadData: DownloadComplete, pot: Int) {
        // Deletion needs all-files access. Without it, the user is asked to open the settings
        // screen (request code 0), and nothing is deleted on this tap.
        if (!FileUtils.isAppExternalStorageManager()) {
            XPopup.Builder(requireContext())
                .hasNavigationBar(false)
                .asConfirm(
                    "",
                    "删除文件需要开启文件管理权限",
                    "取消",
                    "开启",
                    { FileUtils.intentExternalStorageManager(requireActivity(), 0) },
                    null,
                    false
                )
                .show()
            return
        }

        XPopup.Builder(activity)
            .hasNavigationBar(false)
            .asConfirm(
                "",
                "是否删除此文件？",
                "取消",
                "删除",
                { del(mDownloadData) },
                null,
                false
            )
            .show()
    }

    private fun del(mDownloadData: DownloadComplete) {
        // Videos and other files go to separate removal calls, both keyed by url. The reload comes
        // after the removal call in the same coroutine, so the refreshed list is requested once
        // removal has returned.
        MainScope().launch {
            if (mDownloadData.isVideoFile) {
                mViewModel.removeVideo(mDownloadData.url)
            } else {
                mViewModel.removeFile(mDownloadData.url)
            }
            mViewModel.getDownloadCompleteList()
        }
    }

    /**
     * Lets other screens force a reload of the list.
     */
    fun updateList() {
        mViewModel.getDownloadCompleteList()
    }

    private fun isHasInstallPermissionWithO(context: Context?): Boolean {
        // A null context gives false, so the permission prompt is shown instead of the install.
        return context?.packageManager?.canRequestPackageInstalls() ?: false
    }

    private fun insterApp(mSavePath: String) {
        //8.0以上且没有安装权限时先申请权限
        if (AndroidUtil.IsO() && !isHasInstallPermissionWithO(
                context
            )
        ) {
            val alertDialog = AlertDialog.Builder(activity).create()

            alertDialog.setMessage(
                "请同意" + StringUtils.getAppName(activity!!.application) +
                        "安装应用权限!"
            )
            alertDialog.setCancelable(false)
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                "确定"
            ) { dialog, which ->
                IntentUtils.startInstallPermissionSettingActivity(activity)
            }
            alertDialog.show()
            return
        }
        IntentUtils.install(activity, mSavePath)
    }

    /**
     * Registered as a property initializer, so the registration happens while the fragment is
     * being constructed. Only a RESULT_OK return from a category screen reloads the list.
     */
    val luncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mViewModel.getDownloadCompleteList()
            }
        }


    lateinit var mFileDownloadAdapter: FileDownloadAdapter

    companion object {
        /**
         * Creates a new instance with no arguments.
         */
        fun getNewFragment() = DownloadCompleteFragment()
    }
}
