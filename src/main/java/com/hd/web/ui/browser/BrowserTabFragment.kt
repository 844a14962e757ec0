/*
 * Hosts one browser tab: a WebView with an address bar, a suggestion list, a bottom menu, an
 * inline video player and download prompts, all driven by a BrowserTabViewModel. The same chrome,
 * page and download client instances are set on the WebView and registered with the view model.
 * The view model turns page events into LiveData that configureObservers routes to processCommand,
 * processSite, processLoadingView, the download dialog, the suggestion list and the player. The
 * editHasFocus flag is shared state: while the address bar is being edited, title and loading
 * updates leave its text alone, and only then does typing request suggestions. The tab's WebUrl
 * must arrive through getNewFragment's arguments, and every download path checks storage
 * permission before asking the view model to download and running the download animation.
 */
package com.hd.web.ui.browser

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hd.arouter.HdArouter
import com.hd.common.app.isOpenM3u8Parse
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.ext.gone
import com.hd.common.ext.hideSoftInput
import com.hd.common.ext.show
import com.cydadex.ad.utils.PxUtils
import com.hd.common.utils.FileUtils
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.copy
import com.hd.common.utils.StringUtils
import com.hd.web.R
import com.hd.web.databinding.FragmentBrowserBinding
import com.hd.web.databinding.WebBottomMenuBinding
import com.hd.web.databinding.WebVideoPlayBinding
import com.hd.web.ui.browser.adapter.AutomaticAdapter
import com.hd.web.ui.browser.dialog.ClearDataMenuPopup
import com.hd.web.ui.browser.dialog.DownloadDialog
import com.hd.web.ui.browser.global.UriString
import com.hd.web.ui.collect.CollectionActivity
import com.hd.web.view.DownloadGSYVideoPlayer
import com.lantarel.wu.permission.PermissionConstant
import com.lantarel.wu.permission.PermissionPrefs
import com.lantarel.wu.permission.PermissionsUtils
import com.litu.common.utils.showToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.cydadex.ad.AdManage
import com.sum.framework.utils.StatusBarUtil
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * mBinding and mViewModel are not declared in this class; they come from BaseMvvmFragment, typed
 * by the two generic arguments.
 */
class BrowserTabFragment : BaseMvvmFragment<FragmentBrowserBinding, BrowserTabViewModel>() {
    //浏览器基本设置
    val mBrowserChromeClient: BrowserChromeClient by lazy { BrowserChromeClient() }
    /**
     * The lazy delegates keep one instance of each client, so the object set on the WebView in
     * setWebView is the very one registered with the view model in setViewModelListener.
     */
    val mBrowserWebViewClient: BrowserWebViewClient by lazy { BrowserWebViewClient() }
    val mBrowserDownloadClient: BrowserDownloadClient by lazy { BrowserDownloadClient() }
    /**
     * Bound in initViews from the included bottom-menu layout; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webBottomMenuBinding: WebBottomMenuBinding
    /**
     * Read from the fragment arguments in initViews; it holds the first URL the tab loads.
     */
    lateinit var webUrl: WebUrl

    /**
     * Stays null until the first video opens; it is inflated again on each later open.
     */
    var webVideoPlayBinding: WebVideoPlayBinding? = null
    var editHasFocus = false//是否获取取地址栏输入焦点
    //底部菜单点击监听
    val mBottomMenuCliclListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Dispatches on the clicked view's id; a null view or any id not listed does nothing.
            when (v?.id) {
                R.id.menuBack -> {
                    // The Boolean that onBackPress returns is discarded on this path.
                    onBackPress()
                }
                R.id.menuDownload -> {
                    HdArouter.toDownload()
                }
                R.id.menuCollect -> {
                    CollectionActivity.start(requireContext())
                }
                R.id.menuHome -> {
                    // Home closes the hosting activity instead of loading a page in this tab.
                    requireActivity().finish()
                }
                R.id.menuClearData -> {
                    // The popup is built with the activity, shown once and destroyed on dismiss;
                    // its clear callback is wired to mOnClearDataListener right after show().
                    val popup = ClearDataMenuPopup(requireActivity())
                    XPopup.Builder(activity)
                        .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asCustom(popup)
                        .show()
                    popup.mClearDataListener = mOnClearDataListener
                }
            }
        }
    }
    /**
     * Forwards both checkbox flags to the view model unchanged; collect set to true also clears
     * collections.
     */
    var mOnClearDataListener: ClearDataMenuPopup.OnClearDataListener = object :
        ClearDataMenuPopup.OnClearDataListener {
        override fun clear(collect: Boolean, player: Boolean) {
            /*清除所有 true 包括收藏*/
            mViewModel.clear(collect, player)
        }
    }

    override fun initViews() {
        // The argument must be present, so the fragment has to be created through getNewFragment
        // (or given a WebUrl under WEB_URL); otherwise the !! throws.
        webUrl = requireArguments().getParcelable<WebUrl>(WEB_URL)!!
        webBottomMenuBinding =
            WebBottomMenuBinding.bind(mBinding.root.findViewById(R.id.linearWebBottomMenu)) //获取include布局
        initRecyclerList()
        // The clients must be attached to the WebView before the first URL loads, for page events
        // to reach the view model.
        setWebView()
        initWeb()

    }

    private fun initWeb() {
        val url = webUrl.url
        // A null or empty URL leaves the WebView blank until the user types an address.
        if (!url.isNullOrEmpty()) {
            loadUrl(url)
        }
    }

    private fun initRecyclerList() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.mAutomaticPromptList.layoutManager = linearLayoutManager
    }

    override fun setListener() {
        setBottomMenuListener()
        setViewModelListener()
        setAddressBarListener()
        setWebSearchListener()
        setAutomaticListener()

        setWebClickListener()
        setReloadListener()
        setMoreListener()

    }

    private fun setMoreListener() {
        mBinding.layoutMore.setOnClickListener {
            showMoreMenuDialog(it)
        }
    }

    private fun setReloadListener() {
        mBinding.imageReload.setOnClickListener {
            // The More menu's refresh item reaches this same listener through performClick.
            mBinding.webiew.reload()
        }
    }

    private fun setBottomMenuListener() {
        webBottomMenuBinding.menuBack.setOnClickListener(mBottomMenuCliclListener)
        webBottomMenuBinding.menuDownload.setOnClickListener(mBottomMenuCliclListener)
        webBottomMenuBinding.menuCollect.setOnClickListener(mBottomMenuCliclListener)
        webBottomMenuBinding.menuHome.setOnClickListener(mBottomMenuCliclListener)
        webBottomMenuBinding.menuClearData.setOnClickListener(mBottomMenuCliclListener)
    }

    private fun setViewModelListener() {
        // Registers the same lazy client instances that setWebView attaches, so events raised by
        // the WebView reach this view model.
        mViewModel.registerWebViewListener(mBrowserChromeClient, mBrowserWebViewClient)
        mViewModel.registerWebViewDownloadListener(mBrowserDownloadClient)
    }

    private fun setAddressBarListener() {
        mBinding.textSearch.setOnFocusChangeListener { v, hasFocus ->
            Log.i("editHasFocus", "焦点" + hasFocus)
            // The flag is set before setText below, so the watcher's afterTextChanged sees focus
            // and requests suggestions for the current URL, unless the ad config's isHuaWei() is
            // true.
            editHasFocus = hasFocus
            if (hasFocus) {
                // The reload icon stays hidden while editing; clearSearchFocus and loadUrl show it
                // again.
                gone(mBinding.imageReload)
                // The full URL replaces the page title and is selected, so the first keystroke
                // overwrites it.
                mBinding.textSearch.setText(mViewModel.url)
                mBinding.textSearch.setSelectAllOnFocus(true)
                mBinding.textSearch.selectAll()
            } else {
                // Losing focus restores the title text, hides the list and closes the keyboard.
                clearSearchFocus()
            }
        }
        //地址栏输入事件监听
        mBinding.textSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the search IME action is handled; other actions fall through to the return
                // value below.
                val input = mBinding.textSearch.text.toString().trim()
                // Input equal to the current URL does nothing, so the page is not reloaded.
                if (!input.equals(mViewModel.url)) {
                    // Input that UriString.isWebUrl rejects, such as "cats", goes to searchText;
                    // accepted input is normalised by convertUri before loading.
                    if (!UriString.isWebUrl(input)) {
                        searchText(input)
                    } else {
                        loadUrl(UriString.convertUri(input))
                    }
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        }
    }

    private fun setWebSearchListener() {
        //动态检测输入框内容变化
        mBinding.textSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Programmatic text changes made while the flag is false are skipped here:
                // processSite, PageStarted and PageFinish update the text only when not editing,
                // and clearSearchFocus clears the flag before it edits the text.
                if (editHasFocus) {
                    val searchString = s.toString()
                    if (!searchString.isNullOrEmpty()) {
                        // When isHuaWei() is true, the list stays hidden and no hint request is
                        // sent.
                        if (!AdManage.getAdManage().getConfigAd().isHuaWei()) {
                            show(mBinding.mAutomaticPromptList)
                            mViewModel.aotumaticHint(searchString)
                        }
                    } else {
                        // Empty input hides the list and swaps in an adapter holding no items.
                        gone(mBinding.mAutomaticPromptList)
                        setSearchResultList(ArrayList())
                    }

                }
            }
        })
    }

    /**
     * A tapped suggestion is read from the view model's searchResultList at pos, so that LiveData
     * must hold a non-null list with an entry at pos.
     */
    private fun setAutomaticListener() {
        //地址栏自动补全列表点击监听
        mBinding.mAutomaticPromptList.setOnItemClickListener { view, pos ->
            searchText(mViewModel.searchResultList.value!![pos])
        }

    }

    /**
     * The query replaces the placeholder word in the URL template exactly as typed, and the result
     * goes through loadUrl so the address bar leaves edit mode.
     */
    private fun searchText(searchString: String) {
        loadUrl(
            "https://www.baidu.com/from=844b/s?word=内容&t_kt=0&ie=utf-8&fm_kl=021394be2f&rsv_iqid=3390313920&rsv_t=d4f7D5tdu2sRMEdYDVoP4vVaewe27G9JcMqSCT%252FET4ovC6tRBtqZqorpdg&sa=ib&ms=1&rsv_pq=3390313920&tj=1"
                .replace("内容", searchString)
        )

    }

    private fun setWebClickListener() { // 关于webView长按、单击操作处理
        mBinding.webiew.setOnLongClickListener { view: View? ->
            // 长按图片时弹出菜单
            val hitTestResult = mBinding.webiew.hitTestResult
            // Only image hits open the menu; long presses on anything else do nothing here.
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            ) {
                val items = arrayOf<CharSequence>(
                    "下载图片",
                    "复制链接地址",
                    "分享链接"
                )
                // The hit test's extra string and this fragment go to LongPressMenuListener, which
                // handles the chosen item index.
                val extra = hitTestResult.extra
                val builder =
                    AlertDialog.Builder(requireContext())
                builder.setTitle("提示")
                builder.setItems(items, LongPressMenuListener(this, extra))
                val dialog = builder.create()
                dialog.show()
            }
            // Returning false leaves the long press unconsumed, so the WebView's own handling
            // still runs.
            false
        }

        //单击时搜索框焦点处理
        mBinding.webiew.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Acts only when the address bar has focus; clearFocus then fires the focus
                // listener's false branch, which runs clearSearchFocus to hide the keyboard and
                // restore the title.
                if (mBinding.textSearch.isFocused) {
                    editHasFocus = false
                    mBinding.textSearch.clearFocus()
                    gone(mBinding.mAutomaticPromptList)
                    setSearchResultList(ArrayList())
                }
            }
            // Returning false passes the touch on to the WebView, so taps still reach the page.
            false
        }
    }

    /**
     * The flag is cleared first so that clearing the text and writing the WebView title do not
     * trigger suggestion requests in the text watcher.
     */
    fun clearSearchFocus() {
        editHasFocus = false
        show(mBinding.imageReload)
        gone(mBinding.mAutomaticPromptList)
        mBinding.textSearch.text?.clear()
        mBinding.textSearch.clearFocus()
        hideSoftInput(mBinding.textSearch)
        mBinding.textSearch.setText(mBinding.webiew.title)
    }

    private fun setWebView() {
        // Attached before initWeb loads anything, so the first page's events already reach these
        // clients.
        mBinding.webiew.webChromeClient = mBrowserChromeClient
        mBinding.webiew.webViewClient = mBrowserWebViewClient
        mBinding.webiew.setDownloadListener(mBrowserDownloadClient)
    }

    override fun initData() {
        // Observers are set up here with this fragment as lifecycle owner; they stop receiving
        // updates once it is destroyed.
        configureObservers()
    }

    /**
     * Every navigation leaves edit mode: the flag is cleared, the reload icon returns and
     * suggestions hide. Focus itself is not cleared here.
     */
    private fun loadUrl(url: String) {
        editHasFocus = false
        show(mBinding.imageReload)
        gone(mBinding.mAutomaticPromptList)
        mBinding.webiew.loadUrl(url)
    }

    fun configureObservers() {
        mViewModel.command.observe(this) {
            processCommand(it)
        }
        mViewModel.loadingViewState.observe(this) {
            processLoadingView(it)
        }
        mViewModel.site.observe(this) {
            processSite(it)
        }

        // The emitted download must carry a non-null url, or the !! throws.
        mViewModel.download.observe(this) {
            downloadDialog(
                it.url!!, it.contentDisposition,
                it.mimetype, it.contentLength
            )
        }
        mViewModel.searchResultList.observe(this) {
            setSearchResultList(it)
        }
        mViewModel.findMediaUrl.observe(this) {
            findMediaUrl(it)
        }
    }

    fun findMediaUrl(findMediaUrl: BrowserTabViewModel.FindMediaUrl) {
        // Only mediaType 1 opens the player; every other type is ignored.
        if (findMediaUrl.mediaType == 1) {
            openVideoMediaPlayer(findMediaUrl.url)
        }

    }

    /**
     * True from openVideoMediaPlayer until exitVideoMediaPlayer; it gates reopening, the pause in
     * onStop and the back handling in onBackPress.
     */
    var isVideoPlayer = false
    fun openVideoMediaPlayer(url: String?) {
        // A media URL reported while a player is already shown is ignored; the first one keeps
        // playing until exitVideoMediaPlayer.
        if (!isVideoPlayer) {
            isVideoPlayer = true
            // Inflated without a parent, then added to mVideoLayout at full width and a fixed 250
            // dp height.
            webVideoPlayBinding =
                WebVideoPlayBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            mBinding.mVideoLayout.addView(
                webVideoPlayBinding?.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                PxUtils.dpToPx(250f) //竖屏状态下的固定高度
            )
            show(mBinding.mVideoLayout)
            // url must be non-null here; the play record is added before playback starts.
            mViewModel.addPlayRecord(url!!)
            // The status bar turns black while the player is shown; exitVideoMediaPlayer switches
            // it back to white.
            StatusBarUtil.setupStatusBar(
                requireActivity(),
                true,
                com.hd.common.R.color.black,
                com.hd.common.R.color.black,
                false
            )

            // The player gets the URL and the view model's current title, then startPlayLogic
            // begins playback.
            webVideoPlayBinding?.playerView?.setUp(url, true, mViewModel.title)
            webVideoPlayBinding?.playerView?.setIsTouchWiget(true)

            webVideoPlayBinding?.playerView?.startPlayLogic()

            // The download button is shown only when isOpenM3u8Parse() is true.
            webVideoPlayBinding?.playerView?.setShowDownloadView(isOpenM3u8Parse())//站点是否可以解析
            webVideoPlayBinding?.playerView?.setOnDownloadPlayerListener(object :
                DownloadGSYVideoPlayer.OnDownloadPlayerListener {
                override fun projection(url: String) {
                    super.projection(url) //传递播放地址
                }

                override fun back() { //返回按钮点击事件
                    exitVideoMediaPlayer()
                }

                override fun download(url: String) {
                    // With write-storage permission granted, the stream downloads either right
                    // away or after the reward ad.
                    if (PermissionsUtils.checkPermissions(
                            requireActivity(),
                            PermissionConstant.PERMISSION_WRITE_SDCARD
                        )
                    ) {
                        // Stored so the launcher's result callback knows which stream to download
                        // after the ad.
                        videoPlayUrl = url
                        // When ads are on, the download happens only from the launcher callback
                        // with RESULT_OK; when they are off, it starts here with the animation.
                        if (AdManage.getAdManage().isShowAd()) {
                            loadRewardAd(launcher)
                        } else {
                            mViewModel.downloadM3U8(url)
                            startDownloadAdmin()
                        }
                    } else {
                        // Should we show an explanation?
                        if (PermissionPrefs.PermissionValidation(
                                requireActivity(),
                                PermissionConstant.PERMISSION_WRITE_SDCARD[0]
                            )
                        ) {
                            // When PermissionValidation is true, the message is formatted with the
                            // app name, the positive button goes to GoToPermissionSettingsListener
                            // and the negative button hands the url to
                            // CancelVideoDownloadListener; the dialog cannot be dismissed by
                            // tapping outside or by back.
                            val message = java.lang.String.format(
                                PermissionConstant.PERMISSION_WRITE_SDCARD_TASK_REFUSE_MESSAGE,
                                StringUtils.getAppName(requireActivity().application)
                            )
                            val dialog = android.app.AlertDialog.Builder(
                                requireActivity()
                            ).create()
                            dialog.setTitle("权限申请")
                            dialog.setMessage(message)
                            dialog.setCancelable(false)
                            dialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                "去申请",
                                GoToPermissionSettingsListener(requireActivity())
                            )
                            dialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                "取消",
                                CancelVideoDownloadListener(this@BrowserTabFragment, url)
                            )
                            dialog.show()
                        } else {
                            // No explanation needed, we can request the permission.
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireActivity())
                            // Otherwise a non-cancelable prompt passes the permission array, this
                            // fragment and the url to ConfirmVideoPermissionListener on confirm.
                            val dialog: AlertDialog = builder.create()
                            dialog.setCancelable(false)
                            dialog.setMessage(PermissionConstant.PERMISSION_WRITE_SDCARD_MESSAGE)
                            dialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                "确定",
                                ConfirmVideoPermissionListener(
                                    requireActivity(),
                                    PermissionConstant.PERMISSION_WRITE_SDCARD,
                                    this@BrowserTabFragment,
                                    url
                                )
                            )
                            dialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                "取消",
                                CancelVideoDownloadListener(this@BrowserTabFragment, url)
                            )
                            dialog.show()
                        }
                    }

                }

                override fun fullscreen(isFullScreen: Boolean) {

                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView along with the fragment; onResume below resumes it.
        mBinding.webiew.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webiew.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Pauses playback only while a player is shown.
        if (isVideoPlayer) {
            webVideoPlayBinding?.playerView?.onVideoPause()
        }
    }

    fun exitVideoMediaPlayer() {
        // Does nothing when no player is shown, so it is fine to call on every WillOverrideUrl
        // command.
        if (isVideoPlayer) {
            StatusBarUtil.setupStatusBar(
                requireActivity(),
                true,
                com.hd.common.R.color.white,
                com.hd.common.R.color.white,
                true
            )

            // The flag is cleared first, then the views are removed, the container hidden and the
            // player released.
            isVideoPlayer = false
            mBinding.mVideoLayout.removeAllViews()
            gone(mBinding.mVideoLayout)
            webVideoPlayBinding?.playerView?.release()
        }
    }

    fun showMoreMenuDialog(v: View) {
        val item = arrayOf("复制网址", "复制标题", "添加收藏", "下载", "刷新", "分享")
        XPopup.Builder(getActivity())
            .hasShadowBg(false)
            .maxWidth(570)
            .atView(v)
            .asAttachList(item, intArrayOf(), object : OnSelectListener {
                override fun onSelect(position: Int, text: String) {
                    // Positions follow the item array: 0 copy URL, 1 copy title, 2 add to
                    // collection, 3 open downloads, 4 refresh, 5 share.
                    when (position) {
                        0 -> {
                            copy(mViewModel.url)
                            showToast("已复制!")
                        }
                        1 -> {
                            copy(mViewModel.title)
                            showToast("已复制!")
                        }
                        2 -> {
                            mViewModel.addCollection()
                            showToast("已收藏")
                        }
                        3 -> {
                            HdArouter.toDownload()
                        }
                        4 -> {
                            // Reuses the reload icon's listener, so refresh behaves the same as
                            // tapping the icon.
                            mBinding.imageReload.performClick()
                        }
                        5 -> {
                            // A title T and url U are shared as the single text "T:U".
                            val string = mViewModel.title + ":" + mViewModel.url
                            IntentUtils.shareText(requireContext(), string)
                        }
                    }
                }
            }
            ).show()

    }

    /**
     * Each call installs a fresh adapter; passing an empty list clears the visible suggestions.
     */
    private fun setSearchResultList(it: List<String>) {
        val automaticAdapter = AutomaticAdapter()
        mBinding.mAutomaticPromptList.adapter = automaticAdapter
        automaticAdapter.setData(it)
    }

    fun processSite(it: BrowserTabViewModel.Site) {
        // The title is written only when not editing, so it never overwrites what the user is
        // typing.
        if (!editHasFocus) {
            mBinding.textSearch.setText(it.newTitle)
        }
    }

    fun processLoadingView(it: BrowserTabViewModel.LoadingViewState) {
        // The progress value from the view model goes straight to the bar with no scaling.
        mBinding.mProgress.progress = it.progress
    }

    /**
     * Switches to landscape, shows the container and darkens the status bar; the caller adds the
     * page's custom view afterwards.
     */
    fun toggleFullScreen() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        show(mBinding.webCustomView)
        StatusBarUtil.setupStatusBar(
            requireActivity(),
            true,
            com.hd.common.R.color.black,
            com.hd.common.R.color.black,
            false
        )
    }

    /**
     * Reverses toggleFullScreen: the container is hidden and emptied, portrait is restored and the
     * status bar goes white.
     */
    fun exitFullScreen() {
        gone(mBinding.webCustomView)
        mBinding.webCustomView.removeAllViews()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setupStatusBar(
            requireActivity(),
            true,
            com.hd.common.R.color.white,
            com.hd.common.R.color.white,
            true
        )
    }

    fun processCommand(it: BrowserTabViewModel.Command) {
        when (it) {
            is BrowserTabViewModel.Command.exitFullScreen -> {
                exitFullScreen()
            }
            is BrowserTabViewModel.Command.DialNumber -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + it.telephoneNumber)
                // With useFirstActivityFound false, a chooser appears when more than one dialer
                // matches.
                openExternalDialog(intent, null, false)
            }
            is BrowserTabViewModel.Command.SendSms -> {
                // With the default useFirstActivityFound of true, the first matching app is
                // started directly.
                openExternalDialog(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + it.telephoneNumber)))
            }
            is BrowserTabViewModel.Command.SendEmail -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                // The email address is parsed as the whole intent URI, with no scheme added as
                // there is for the tel: and smsto: cases above.
                intent.data = Uri.parse(it.emailAddress)
                openExternalDialog(intent)
            }
            is BrowserTabViewModel.Command.WillOverrideUrl -> {
                // Any page about to be overridden closes an open video player first.
                exitVideoMediaPlayer()
            }
            is BrowserTabViewModel.Command.ShowFullScreen -> {
                // The page's custom view is added after the container is shown and the orientation
                // is set to landscape. exitFullScreen hides the container and removes the view.
                toggleFullScreen()
                mBinding.webCustomView.addView(it.view)
            }
            is BrowserTabViewModel.Command.Download, is BrowserTabViewModel.Command.CopyLink -> {
            }
            is BrowserTabViewModel.Command.NavigateBack -> {
                // steps is negated, so steps of 2 calls goBackOrForward(-2) and moves two history
                // entries back.
                mBinding.webiew.goBackOrForward(-it.steps)
            }
            is BrowserTabViewModel.Command.PageStarted -> {
                // Progress and the loading text appear only when the address bar is not being
                // edited.
                if (!editHasFocus) {
                    show(mBinding.mProgress)
                    mBinding.textSearch.setText("加载中...")
                }
            }
            is BrowserTabViewModel.Command.PageFinish -> {
                // On finish the bar hides and the title is shown, again only when not editing.
                if (!editHasFocus) {
                    gone(mBinding.mProgress)
                    mBinding.textSearch.setText(mViewModel.title)
                }
            }
            is BrowserTabViewModel.Command.HandleNonHttpAppLink -> {
                // When no app matches, the fallback URL loads in the WebView; when several match,
                // a chooser appears.
                openExternalDialog(it.nonHttpAppLink.intent, it.nonHttpAppLink.fallbackUrl, false)
            }
            is BrowserTabViewModel.Command.HandleAppLink -> {
                openAppLinkDialog(it.appLink.appIntent, it.appLink.excludedComponents, it.appLink.uriString)
            }
            else -> {
            }
        }
    }


    /**
     * Tracks the single file-download dialog open at a time; it is reset to null after its
     * callback runs.
     */
    var mDownloadDialog: DownloadDialog? = null
    private fun downloadDialog(
        url: String,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Dismisses any earlier download dialog before a new one is prepared.
        if (null != mDownloadDialog) {
            mDownloadDialog!!.dismiss()
        }
        //缺省文件名
        val fileName = FileUtils.guessFilename(url, contentDisposition, mimeType)
        //文件保存路径
        val filepath = FileUtils.getFileSaveDir(fileName)

        //如果下载目录文件已经存在，则询问是否重新下载
        if (!File(filepath).exists()) {
            // Shown only when no file with the guessed name exists yet in the save directory; its
            // callback reports whether the user agreed, and false does nothing but reset the
            // reference.
            mDownloadDialog = DownloadDialog(
                requireActivity(),
                fileName,
                url,
                contentLength
            ) { permission ->
                if (permission) {
                    // With storage permission granted, the view model downloads the file and the
                    // animation runs; otherwise one of the two permission prompts below appears.
                    if (PermissionsUtils.checkPermissions(
                            requireActivity(),
                            PermissionConstant.PERMISSION_WRITE_SDCARD
                        )
                    ) {
                        val title = mViewModel.title
                        // Before the page title arrives, the file's url stands in for it.
                        mViewModel.download(title ?: url, url, contentDisposition, mimeType)
                        startDownloadAdmin()
                    } else {
                        // Should we show an explanation?
                        if (PermissionPrefs.PermissionValidation(
                                requireActivity(),
                                PermissionConstant.PERMISSION_WRITE_SDCARD[0]
                            )
                        ) {
                            // Same explanation dialog as the video path, but the negative button
                            // gets CancelDownloadListener with the url, disposition and mime type.
                            val message = java.lang.String.format(
                                PermissionConstant.PERMISSION_WRITE_SDCARD_TASK_REFUSE_MESSAGE,
                                StringUtils.getAppName(requireActivity().application)
                            )
                            val dialog = android.app.AlertDialog.Builder(
                                requireActivity()
                            ).create()
                            dialog.setTitle("权限申请")
                            dialog.setMessage(message)
                            dialog.setCancelable(false)
                            dialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                "去申请",
                                GoToPermissionSettingsListener(requireActivity())
                            )
                            dialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                "取消",
                                CancelDownloadListener(
                                    this@BrowserTabFragment,
                                    url,
                                    contentDisposition,
                                    mimeType
                                )
                            )
                            dialog.show()
                        } else {
                            // No explanation needed, we can request the permission.
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireActivity())
                            // The non-cancelable confirm prompt passes the same four values and
                            // the permission array to ConfirmDownloadPermissionListener.
                            val dialog: AlertDialog = builder.create()
                            dialog.setCancelable(false)
                            dialog.setMessage(PermissionConstant.PERMISSION_WRITE_SDCARD_MESSAGE)
                            dialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                "确定",
                                ConfirmDownloadPermissionListener(
                                    requireActivity(),
                                    PermissionConstant.PERMISSION_WRITE_SDCARD, this@BrowserTabFragment,
                                    url, contentDisposition, mimeType
                                )
                            )
                            dialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                "取消",
                                CancelDownloadListener(
                                    this@BrowserTabFragment,
                                    url,
                                    contentDisposition,
                                    mimeType
                                )
                            )
                            dialog.show()
                        }
                    }
                }
                // Reset whatever the user chose, so the next download does not dismiss a dialog
                // that is already closed.
                mDownloadDialog = null
            }
        } else {
            //文件已经存在
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(requireContext())
            // An existing file leads to this list instead of the download dialog.
            builder.setTitle(fileName + " 已经存在存储卡中，是否删除重新下载？");
            builder.setItems(
                arrayOf<CharSequence>(
                    "重新下载",
                    "打开", "分享"
                ),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        when (which) {
                            0 -> {
                                // Re-downloading requires all-files access; without it, a confirm
                                // popup with FileManagerPermissionListener opens and nothing is
                                // saved.
                                if (!FileUtils.isAppExternalStorageManager()) {
                                    XPopup.Builder(getActivity())
                                        .hasNavigationBar(false)
                                        .asConfirm(
                                            "",
                                            "删除文件需要开启文件管理权限",
                                            "取消",
                                            "开启",
                                            FileManagerPermissionListener(this@BrowserTabFragment),
                                            null,
                                            false
                                        )
                                        .show()
                                    return
                                }

                                // saveFileToDisk runs in a coroutine on a new MainScope, which
                                // uses the main dispatcher and is not tied to the fragment's
                                // lifecycle.
                                MainScope().launch {
                                    FileUtils.saveFileToDisk(
                                        this@BrowserTabFragment,
                                        filepath,
                                        url,
                                        contentDisposition,
                                        mimeType
                                    )
                                }
                            }
                        }
                    }
                })
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    private fun openExternalDialog(
        intent: Intent, fallbackUrl: String? = null,
        useFirstActivityFound: Boolean = true, headers: Map<String, String> = emptyMap()
    ) {
        // Does nothing once the fragment is detached and context is null.
        context?.let { context ->
            val packageManager = context.packageManager
            // Lists every activity able to handle the intent, queried with flags 0.
            val allMatches = packageManager.queryIntentActivities(intent, 0)
            when {
                // No matching app: a non-null fallback loads in the WebView with the given
                // headers; a null fallback does nothing.
                allMatches.isEmpty() -> {
                    //空悬链接处理
                    fallbackUrl?.let { url ->
                        mBinding.webiew?.loadUrl(url, headers)
                    }
                }
                allMatches.size == 1 || useFirstActivityFound -> {
                    // allMatches cannot be empty here, since the empty case is taken by the first
                    // branch.
                    val resolveInfo = allMatches.first()
                    val activityName = resolveInfo.loadLabel(packageManager)
                    startActivity(intent) //直接跳转
                }
                else -> {
                    // Several matches with useFirstActivityFound false show the system chooser
                    // titled with the given text.
                    startActivity(Intent.createChooser(intent, "打开外部程序"))
                }
            }
        }
    }

    private fun launchAppLinkDialog(
        context: Context,
        url: String,
        headers: Map<String, String>,
        launchApp: () -> Unit
    ) {
    }

    private fun openAppLinkDialog(
        appIntent: Intent,
        excludedComponents: List<ComponentName>,
        url: String
    ) {
    }

    /**
     * Every path that involves the player returns false; otherwise the result is the view model's
     * onUserPressedBack.
     */
    fun onBackPress(): Boolean {
        if (isVideoPlayer) {
            // playerView must be non-null while isVideoPlayer is true; in fullscreen, the
            // fullscreen button is clicked to leave fullscreen and the player stays open.
            if (webVideoPlayBinding?.playerView?.isFullScreen()!!) {
                webVideoPlayBinding?.playerView!!.getFullscreenButton().performClick()
                return false
            }
            // Outside fullscreen, back closes the player and the page stays where it is.
            exitVideoMediaPlayer()
            return false //是否拦截，不再向下传递
        }
        // False means the back press was handled here (player closed, or the page went back); true
        // lets the caller carry on with its default back behaviour.
        if (mViewModel.onUserPressedBack()) {
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed together with the fragment's view, after super has run.
        mBinding.webiew.destroy()
    }

    /**
     * Shows the download badge and animates it toward the bottom menu's download icon, using that
     * icon's on-screen position.
     */
    fun startDownloadAdmin() {
        show(mBinding.downloadAdminLayout)
        val location = IntArray(2)
        webBottomMenuBinding.imageDownloadIcon.getLocationOnScreen(location)
        // getLocationOnScreen filled the array with the icon's x and y in pixels.
        val xValue = location[0]
        val yValue = location[1]
        //移动的终点坐标
        val translationXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            mBinding.downloadAdmin, "translationX",
            0f, -(xValue + 10f)
        )

        // The Y end uses integer division: an icon at y 2000 and a badge 100 tall give 2000 / 2 -
        // 100 = 900; on X, an icon at x 540 gives -(540 + 10) = -550.
        val translationYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            mBinding.downloadAdmin, "translationY",
            0f, (yValue / 2 - mBinding.downloadAdmin.height).toFloat()
        )
        // The badge shrinks to 70 percent on both axes while it moves.
        val scaleXAnimator = ObjectAnimator.ofFloat(mBinding.downloadAdmin, "scaleX", 1f, 0.7f)
        val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.downloadAdmin, "scaleY", 1f, 0.7f)

        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.setDuration(1300).playTogether(translationXAnimator, translationYAnimator, scaleXAnimator, scaleYAnimator)
        animatorSet.setInterpolator(BounceInterpolator()) //弹跳效果
        animatorSet.reverse()
        // The listener gets the set and this fragment, and acts when the animation events fire.
        animatorSet.addListener(DownloadAdminAnimatorListener(animatorSet, this))
        animatorSet.start()
    }


    companion object {
        val WEB_URL = "webUrl"

        /**
         * The only way shown to pass the WebUrl; it is stored under WEB_URL and read back with
         * getParcelable in initViews.
         */
        fun getNewFragment(url: WebUrl): BrowserTabFragment {
            val args = bundleOf(WEB_URL to url)
            val fragment = BrowserTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in the player's download callback before the reward ad starts, and read by launcher.
     */
    var videoPlayUrl: String? = null // 视频播放地址

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment starts, as registerForActivityResult requires.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Downloads only on RESULT_OK with a stored non-empty URL; any other result drops the
            // download.
            if (!videoPlayUrl.isNullOrEmpty()) {
                mViewModel.downloadM3U8(videoPlayUrl!!)
                startDownloadAdmin()
            }
        }
    }
}
