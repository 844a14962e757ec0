/*
 * Turns the callbacks of the browser's WebView clients into LiveData that the screen observes, and
 * runs downloads, favourites, play records and data clearing for one tab. The chrome, web and
 * download clients are pointed at this object through the register methods. Their callbacks then
 * set `command`, `site`, `loadingViewState`, `download` and `findMediaUrl`. The url and title of
 * the current page are kept in `mSite`, and the navigation state in `webNavigationState`. The user
 * actions `downloadM3U8`, `addCollection`, `addPlayRecord` and `onUserPressedBack` read that
 * shared state later.
 */
package com.hd.web.ui.browser

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hd.common.app.application
import com.hd.common.viewmodel.BaseViewModel
import com.hd.db.database.AppDatabase
import com.hd.db.model.collection.CollectionEntity
import com.hd.db.model.playrecord.PlayRecordEntity
import com.hd.download.FileDownloadManage
import com.hd.download.M3U8FileDownloadManage
import com.hd.web.ui.browser.global.UriString
import com.litu.common.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrowserTabViewModel : BaseViewModel(), WebViewClientListener, BrowserDownloadListener {

    /**
     * 仓库类
     */
    val browserTabRepository by lazy { BrowserTabRepository() }

    /**
     * 联想的集合
     */
    val searchResultList = MutableLiveData<List<String>>()

    /**
     * 命令
     */
    val command = MutableLiveData<Command>()

    /**
     * 监听页面加载状态
     */
    val loadingViewState = MutableLiveData<LoadingViewState>()

    /**
     * 页面加载状态
     */
    data class LoadingViewState(
        val isLoading: Boolean = false, val privacyOn: Boolean = true, val progress: Int = 0
    )

    /**
     * 网站更新修改标题
     */
    val site = MutableLiveData<Site>()

    /**
     * Set by `findVideoUrl` with `mediaType` 1 and by `findImageUrl` with `mediaType` 0, both
     * through `postValue`.
     */
    val findMediaUrl = MutableLiveData<FindMediaUrl>()

    /**
     * 下载事件监听
     */
    val download = MutableLiveData<DownloadState>()

    /**
     * Carries the five arguments of `onDownloadStart` unchanged, so the observer can decide how to
     * download.
     */
    data class DownloadState(
        val url: String?,
        val userAgent: String?,
        val contentDisposition: String?,
        val mimetype: String?,
        val contentLength: Long
    )

    /**
     * Only one instance, `mSite`, is ever emitted. It is changed in place and sent again, so
     * observers get the same object every time and should read its fields rather than compare
     * instances.
     */
    class Site {
        var url: String? = null
            set(value) {
                field = value
            }

        /**
         * 网页标题
         */
        var newTitle: String? = null
            set(value) {
                field = value
            }
    }

    /**
     * `onPageStarted` replaces `url`, but `newTitle` keeps its old value until `titleReceived`
     * runs for the new page.
     */
    private val mSite = Site()

    /**
     * 获取网页地址
     */
    val url: String?
        get() = mSite.url

    /**
     * Read by `downloadM3U8`, `addCollection` and `addPlayRecord` to name or store what the user
     * saves.
     */
    val title: String?
        get() = mSite.newTitle

    /**
     * 监听Control
     */
    fun registerWebViewListener(
        mBrowserChromeClient: BrowserChromeClient,
        mBrowserWebViewClient: BrowserWebViewClient
    ) {
        // After this, both clients deliver their callbacks to the overrides below. Most of those
        // use `setValue`, which LiveData only allows on the main thread.
        mBrowserChromeClient.webViewClientListener = this
        mBrowserWebViewClient.webViewClientListener = this
    }

    /**
     * Download starts from the page arrive in `onDownloadStart`, which emits a `DownloadState`.
     */
    fun registerWebViewDownloadListener(mBrowserDownloadClient: BrowserDownloadClient) {
        mBrowserDownloadClient.listener = this
    }

    suspend fun removeDownloadById(id: String) {
        FileDownloadManage.downloadManage.remove(id)
    }

    suspend fun removeDownloadByPath(path: String) {
        FileDownloadManage.downloadManage.removeDownloadByPath(path)
    }

    /**
     * Hands the work to the same manager call as the overload below and shows the same toast.
     */
    fun download(title: String, url: String, contentDisposition: String?, mimeType: String?) {
        FileDownloadManage.downloadManage.download(url, contentDisposition, mimeType)
        application.showToast("下载中...")
    }

    /**
     * 下载文件
     */
    fun download(url: String, contentDisposition: String?, mimeType: String?) {
        FileDownloadManage.downloadManage.download(url, contentDisposition, mimeType)
        application.showToast("下载中...")
    }

    /**
     * 下载M3U8文件
     */
    @Synchronized
    fun downloadM3U8(url: String) {
        // `@Synchronized` makes this check and the start act as one step per ViewModel. Two calls
        // for the same url cannot both see "not existing" and start two tasks.
        if (!M3U8FileDownloadManage.downloadManage.isDownloadTaskExists(url)) {
            // Before the page title arrives, the link names the download.
            M3U8FileDownloadManage.downloadManage.downloadM3U8(
                title ?: url,
                url
            )
            application.showToast("下载中...")
        } else {
            application.showToast("文件已存在...")
        }
    }

    /**
     * 获取联想数据
     */
    fun aotumaticHint(text: String) {
        // Text that already looks like a web url gets no suggestions. Any other text is looked up
        // in a coroutine, and the list is delivered with `postValue`.
        if (!UriString.isWebUrl(text)) {
            MainScope().launch {
                browserTabRepository.aotumaticHint(text).apply {
                    searchResultList.postValue(this)
                }
            }
        }
    }

    /**
     * 添加收藏
     */
    fun addCollection() {
        // Only the url is checked before launching; a page whose title has not arrived yet is
        // saved under its url.
        if (!url.isNullOrEmpty()) {
            // The insert runs on the IO dispatcher, because Room-style DAO writes must stay off
            // the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                AppDatabase.getInstance(application).collectionEntityDao().insert(
                    collectionEntity = CollectionEntity(
                        url!!,
                        title ?: url!!
                    )
                )
            }
        }
    }

    /**
     * 添加浏览记录
     */
    fun addPlayRecord(m3u8Url: String) {
        // The check happens inside the coroutine. If the title or url is still missing, nothing is
        // recorded and no message is shown. For example, a stream found before `titleReceived` has
        // run is skipped.
        viewModelScope.launch(Dispatchers.IO) {
            if (!title.isNullOrEmpty() && !url.isNullOrEmpty()) {
                AppDatabase.getInstance(application).playRecordEntityDao().insert(
                    playRecordEntity = PlayRecordEntity(
                        m3u8Url, url!!, title!!
                    )
                )
            }
        }
    }

    /**
     * 页面命令
     */
    sealed class Command {
        /**
         * Emitted by `onPageStarted` with the same url that was just stored in `mSite`.
         */
        class PageStarted(val newUrl: String?) : Command()
        class PageFinish : Command()
        class WillOverrideUrl(val url: String) : Command()
        class HandleAppLink(val appLink: SpecialUrlDetector.UrlType.AppLink) : Command()
        class HandleNonHttpAppLink(val nonHttpAppLink: SpecialUrlDetector.UrlType.NonHttpAppLink) : Command()

        class CopyLink(val url: String) : Command()
        class Download(val url: String, val requestUserConfirmation: Boolean) : Command()

        object Refresh : Command()
        /**
         * `onUserPressedBack` creates this with `stepsToPreviousPage`, so the observer may go back
         * more than one history entry.
         */
        class NavigateBack(val steps: Int) : Command()
        object NavigateForward : Command()

        class SendEmail(val emailAddress: String) : Command()
        class SendSms(val telephoneNumber: String) : Command()
        class DialNumber(val telephoneNumber: String) : Command()

        class ShowFullScreen(val view: View) : Command()
        class exitFullScreen : Command()
    }

    override fun navigationStateChanged(newWebNavigationState: WebNavigationState) {
        // Stored only for `onUserPressedBack`. Until the first call it is null, and back presses
        // are not consumed.
        webNavigationState = newWebNavigationState
    }

    override fun iconReceived(url: String, icon: Bitmap) {

    }

    override fun iconReceived(visitedUrl: String, iconUrl: String) {

    }

    override fun progressChanged(newProgress: Int) {
        // Every update builds a new state with `isLoading` true and `privacyOn` true, and only
        // `progress` varies.
        loadingViewState.value = LoadingViewState(
            isLoading = true,
            privacyOn = true,
            progress = newProgress
        )
    }

    override fun onPageStarted(newUrl: String?) {
        // The url is stored before `site` is emitted, so observers of `site` and of `PageStarted`
        // both see the new url.
        mSite.url = newUrl
        site.value = mSite
        command.value = Command.PageStarted(newUrl)
    }

    override fun onPageFinished() {
        command.value = Command.PageFinish()
    }

    override fun willOverrideUrl(newUrl: String) {
        // Uses `postValue`, so it can be called from any thread. Several posts made before the
        // main thread runs deliver only the last one.
        command.postValue(Command.WillOverrideUrl(newUrl))
    }

    override fun handleAppLink(
        appLink: SpecialUrlDetector.UrlType.AppLink,
        isRedirect: Boolean,
        isForMainFrame: Boolean
    ) {
        // `isRedirect` and `isForMainFrame` are not passed on. The observer gets only the link.
        command.value = Command.HandleAppLink(appLink)
    }

    override fun handleNonHttpAppLink(nonHttpAppLink: SpecialUrlDetector.UrlType.NonHttpAppLink, isRedirect: Boolean) {
        command.value = Command.HandleNonHttpAppLink(nonHttpAppLink)
    }

    override fun titleReceived(newTitle: String) {
        // Emits the same `mSite` object again, now with the title, which the favourite and record
        // methods read.
        mSite.newTitle = newTitle
        site.value = mSite
    }

    override fun sendEmailRequested(emailAddress: String) {
        command.value = Command.SendEmail(emailAddress)
    }

    override fun sendSmsRequested(telephoneNumber: String) {
        command.value = Command.SendSms(telephoneNumber)
    }

    override fun dialTelephoneNumberRequested(telephoneNumber: String) {
        command.value = Command.DialNumber(telephoneNumber)
    }

    override fun goFullScreen(view: View) {
        command.value = Command.ShowFullScreen(view)
    }

    override fun exitFullScreen() {
        command.value = Command.exitFullScreen()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Nothing is downloaded here. The observer of `download` chooses what to do, for example
        // calling one of the `download` methods.
        download.value = DownloadState(url, userAgent, contentDisposition, mimetype, contentLength)
    }

    override fun findVideoUrl(url: String) {
        findMediaUrl.postValue(FindMediaUrl(url))
    }

    override fun findImageUrl(url: String) {
        findMediaUrl.postValue(FindMediaUrl(url, 0))
    }

    /**
     * mediaType: 1 视频, 0 图片
     */
    data class FindMediaUrl(val url: String?, val mediaType: Int = 1)

    /**
     * =====================================导航事件处理
     */
    private var webNavigationState: WebNavigationState? = null

    /**
     * 用户按下了系统返回键是否可以返回
     */
    fun onUserPressedBack(): Boolean {
        // Returns false when it has sent `NavigateBack`, which means the press was used. It
        // returns true when the caller should handle back itself. For example, `canGoBack` with 2
        // steps sends `NavigateBack(2)` and returns false. Any exception is swallowed, and the
        // result is then true.
        try {
            //判断是否可以返回上一页
            if (webNavigationState != null && webNavigationState!!.canGoBack) {
                Log.i(
                    "UserPressedBack",
                    webNavigationState!!.stepsToPreviousPage.toString()
                )
                val stepsToPreviousPage = webNavigationState!!.stepsToPreviousPage
                command.value = Command.NavigateBack(stepsToPreviousPage)
                return false
            }
        } catch (_: Exception) {

        }
        return true
    }

    fun clear(collect: Boolean, player: Boolean) {
        // The database deletions run on IO. The switch to Main follows because a WebView may only
        // be created and used on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (collect) {
                AppDatabase.getInstance(application).collectionEntityDao().deleteAll()
            }
            if (player) {
                AppDatabase.getInstance(application).playRecordEntityDao().deleteAll()
            }
            withContext(Dispatchers.Main) {
                // A fresh WebView is created only so that `clearData` has a WebView to clear
                // through.
                val webView = createWebView()
                WebViewDataManager().clearData(webView, createWebStorage())
            }
        }
    }

    /**
     * `clear` gets its WebView and WebStorage only through these two methods.
     */
    internal fun createWebView(): WebView {
        return WebView(application)
    }

    internal fun createWebStorage(): WebStorage {
        return WebStorage.getInstance()
    }

}
