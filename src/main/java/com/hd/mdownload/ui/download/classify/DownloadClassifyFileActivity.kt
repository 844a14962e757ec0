/*
 * Shows the finished downloads of one category, chosen by the DownloadFileType extra, as a
 * single-column list or a three-column image grid, and lets the user open, share or delete them.
 * initViews reads the category and builds the adapter. initData observes the view model's
 * downloadCompleteList and asks it to load, and each emission goes through handlerList, which
 * sorts newest first and fills the adapter. The adapter calls back into openFile and moreFile
 * through OnFileDownloadCompleteListener. Every deletion path removes records through the view
 * model, reloads the same category and sets RESULT_OK so the calling screen can refresh.
 */
package com.hd.mdownload.ui.download.classify

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.hd.arouter.HdArouter
import com.hd.common.R
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.utils.AndroidUtil
import com.hd.common.utils.FileUtils
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.OpenFileUtil
import com.hd.common.utils.StringUtils
import com.hd.common.view.EmptyConfig
import com.hd.mdownload.databinding.ActivityListBinding
import com.hd.mdownload.ui.download.fragment.complete.DownloadComplete
import com.hd.mdownload.ui.download.fragment.complete.OnFileDownloadCompleteListener
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.jingbin.library.decoration.GridSpaceItemDecoration

class DownloadClassifyFileActivity : BaseMvvmActivity<ActivityListBinding, DownloadClassifyFiletViewModel>(),
    OnFileDownloadCompleteListener {

    lateinit var adapter: DownloadClassifyFileAdapter
    private var mDownloadFileType = DownloadFileType.video
    override fun initViews() {
        // The loading dialog is dismissed only in handlerList, so it stays up until the first list
        // emission arrives.
        AppLoadingDialog.show(this)
        // Needs the extra that start() puts under the same key; a missing value or one of another
        // type makes this cast throw.
        mDownloadFileType =
            intent.getSerializableExtra("mDownloadFileType") as DownloadFileType
        mBinding.mTitleBar.setTitle(mDownloadFileType.downloadName)
        // The local category gets an empty right title, so it shows no edit or delete action.
        mBinding.mTitleBar.setRightTitle(if (mDownloadFileType == DownloadFileType.local) "" else "编辑")
        adapter = DownloadClassifyFileAdapter(mDownloadFileType, this)
        // Images use a three-column grid; every other category uses one column.
        val manager = GridLayoutManager(
            application,
            if (mDownloadFileType == DownloadFileType.image) 3 else 1
        )

        if (mDownloadFileType == DownloadFileType.image) {
            mBinding.mRecyclerView.addItemDecoration(GridSpaceItemDecoration(10, false).setEndFromSize(0))
        }
        mBinding.mRecyclerView.layoutManager = manager
        mBinding.mRecyclerView.adapter = adapter
    }

    override fun setListener() {
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                // The right button toggles between two states: the first press enters selection
                // mode and the second press deletes what was selected.
                if (adapter.isSelectItem){
                    mBinding.mTitleBar.setRightTitle("编辑")
                    adapter.isSelectItem = false
                    val selectMap = adapter.selectMap
                    val list = ArrayList<String>()
                    // Keys are positions in adapter.mData and only entries marked true are
                    // collected; for example {0:true, 2:false, 3:true} yields the urls of items 0
                    // and 3.
                    selectMap.forEach { (key, value) ->
                        if (value)
                            list.add(adapter.mData[key].url)
                    }
                    // If nothing was selected, leaving selection mode deletes nothing and skips
                    // the reload.
                    if (list.isNotEmpty()){
                        MainScope().launch {
                            // The batch path picks the removal method from the screen's category,
                            // whereas del() picks it from each record's isVideoFile.
                            if (mDownloadFileType == DownloadFileType.video){
                                mViewModel.removeVideo(list)
                            }else{
                                mViewModel.removeFile(list)
                            }
                            // The reload is called after the removal in the same coroutine and
                            // pushes a new list through the observer into handlerList.
                            mViewModel.getDownloadCompleteList(mDownloadFileType)
                            setResult(RESULT_OK)
                        }
                    }
                }else{
                    mBinding.mTitleBar.setRightTitle("删除")
                    adapter.isSelectItem = true
                }
            }
        })
    }

    override fun initData() {
        // Each emission is copied into a mutable list because handlerList sorts it in place.
        mViewModel.downloadCompleteList.observe(this) { handlerList(it.toMutableList()) }
        mViewModel.getDownloadCompleteList(mDownloadFileType)
        loadBanner(mBinding.linearAd)
    }

    fun handlerList(list: MutableList<DownloadComplete>) {
        // An empty result empties the adapter, shows the empty hint and returns early.
        if (list.isEmpty()) {
            adapter.setData(list)
            mBinding.mEmptyLayout.showHint(EmptyConfig.createNewInstance("暂无记录", R.mipmap.empty_data))
            AppLoadingDialog.dismiss()
            return
        }
        // Compares b's time with a's, so later times come first; if either string fails to parse
        // as "yyyy-MM-dd HH:mm", the pair counts as equal and keeps no defined order.
        Collections.sort(list, object : Comparator<DownloadComplete> {
            override fun compare(
                a: DownloadComplete?,
                b: DownloadComplete?
            ): Int {
                val tempA = a?.time
                val tempB = b?.time
                var result = 0
                // A new formatter is built for each comparison, so no formatter instance is shared
                // between calls.
                val df =
                    SimpleDateFormat("yyyy-MM-dd HH:mm")
                try {
                    //按时间降序排列
                    result = df.parse(tempB).compareTo(df.parse(tempA))
                } catch (e1: ParseException) {
                }
                return result
            }
        })

        adapter.setData(list)
        // Redraws the whole list after the data is replaced.
        adapter.notifyDataSetChanged()
        AppLoadingDialog.dismiss()
    }


    /**
     * 跳转到允许安装未知应用的设置页
     */
    private fun startInstallPermissionSettingActivity(context: Context?) {
        if (null == context) {
            return
        }
        // The "package:" uri points the unknown-sources settings page at this app's own entry.
        val uri = Uri.parse("package:" + context.packageName)
        val intent =
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL)
    }

    /**
     * 是否允许安装未知应用
     */
    private fun isHasInstallPermissionWith(context: Context?): Boolean {
        if (null == context) {
            return false
        }
        // Reached only from insterApp after AndroidUtil.IsO() returns true, which guards this
        // package-manager call.
        return context.packageManager.canRequestPackageInstalls()
    }

    /**
     * When the install permission is missing, shows a non-cancelable dialog whose only button
     * opens the settings page and then returns. The install is not retried afterwards, so the user
     * has to tap the file again once the permission is granted.
     */
    private fun insterApp(mSavePath: String) {
        if (AndroidUtil.IsO()) {
            if (!isHasInstallPermissionWith(application)) {
                val dialog = AlertDialog.Builder(this).create()
                dialog.setMessage("请同意" + StringUtils.getAppName(application) + "安装应用权限!")
                dialog.setCancelable(false)
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE, "确定"
                ) { dialog, which -> startInstallPermissionSettingActivity(application) }
                dialog.show()
                return
            }
        }
        IntentUtils.install(this, mSavePath)
    }

    /**
     * 打开文件
     */
    override fun openFile(mDownloadData: DownloadComplete, pot: Int) {
        // Checked in this order: APKs go to the installer, videos go to the in-app player, and
        // anything else goes to the generic file opener.
        if (mDownloadData.isFileExist) {
            if (mDownloadData.isApkFile) {
                insterApp(mDownloadData.path)
                return
            } else if (mDownloadData.isVideoFile){
                HdArouter.toVideoPlayer(mDownloadData.path,mDownloadData.title)
                return
            }
            OpenFileUtil.openFile(
                this,
                File(mDownloadData.path)
            )
        } else {
            // If the file is gone from disk, the user may delete just the stale record, using the
            // same del() path as a normal deletion.
            XPopup.Builder(this).hasNavigationBar(false)
                .asConfirm(
                    "",
                    "文件不存在是否删除此记录？",
                    "取消", "删除",
                    object :
                        OnConfirmListener {
                        override fun onConfirm() {
                            del(mDownloadData)
                        }
                    },
                    null,
                    false
                )
                .show()
        }
    }

    override fun moreFile(mDownloadData: DownloadComplete, pot: Int, view: View) {
        // Local files get only "分享", so position 1, the delete entry, can never be selected for
        // them.
        var menuItems = arrayOf("分享", "删除")
        if (mDownloadFileType == DownloadFileType.local){
            menuItems = arrayOf("分享")
        }
        XPopup.Builder(this).hasShadowBg(false) // 去掉半透明背景
            .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
            .asAttachList(menuItems, intArrayOf(),
                object :
                    OnSelectListener {
                    override fun onSelect(position: Int, text: String) {
                        if (position == 0) {
                            // Sharing uses the file's path together with a MIME type derived from
                            // the file itself.
                            val file = File(mDownloadData.path)
                            val mime = OpenFileUtil.getMIMEType(file)
                            IntentUtils.shareFile(
                                this@DownloadClassifyFileActivity,
                                file.path,
                                mime
                            )
                        } else if (position == 1) {
                            delItemFile(mDownloadData, pot)
                        }
                    }
                }).show()
    }

    private fun delItemFile(mDownloadData: DownloadComplete, pot: Int) {
        // Deleting needs external storage manager access. Without it, the user is offered the
        // settings screen and this call returns, and the deletion does not resume after access is
        // granted.
        if (!FileUtils.isAppExternalStorageManager()) {
            XPopup.Builder(this).hasNavigationBar(false)
                .asConfirm(
                    "",
                    "删除文件需要开启文件管理权限",
                    "取消", "开启",
                    object :
                        OnConfirmListener {
                        override fun onConfirm() {
                            FileUtils.intentExternalStorageManager(
                                this@DownloadClassifyFileActivity,
                                0
                            )
                        }
                    },
                    null,
                    false
                )
                .show()
            return
        }
        XPopup.Builder(this).hasNavigationBar(false)
            .asConfirm(
                "",
                "是否删除此文件？",
                "取消", "删除",
                object :
                    OnConfirmListener {
                    override fun onConfirm() {
                        del(mDownloadData)
                    }
                },
                null,
                false
            )
            .show()
    }

    private fun del(mDownloadData: DownloadComplete) {
        MainScope().launch {
            // Removes exactly one record, chosen by its url.
            if (mDownloadData.isVideoFile) {
                mViewModel.removeVideo(mutableListOf(mDownloadData.url))
            } else {
                mViewModel.removeFile(mutableListOf(mDownloadData.url))
            }
            // Either way the calling screen is told to refresh.
            setResult(RESULT_OK)
            // Reloading the category sends the refreshed list through the observer into
            // handlerList, which empties the list or shows the empty hint as needed.
            mViewModel.getDownloadCompleteList(mDownloadFileType)
        }
    }


    companion object {

        /**
         * Request code passed with the unknown-sources settings screen launch.
         */
        private const val REQUEST_CODE_APP_INSTALL = 10

        @JvmStatic
        fun start(context: Context,mDownloadFileType:DownloadFileType): Intent {
            val intent = Intent(context, DownloadClassifyFileActivity::class.java)
            intent.putExtra("mDownloadFileType",mDownloadFileType)
            return intent
        }
    }
}
