/*
 * Loads a page address typed by the user into a WebView and watches each resource request it makes
 * for an mp4 or m3u8 address. The first such address is shown in the player and switches the
 * single button from finding mode to download mode. The flag isFindWebVideo and findWebVideoUrl
 * carry that match from the interceptor, which runs off the main thread, to the click listener. In
 * download mode the tap goes through loadRewardAd with the result launcher when ads are shown, or
 * straight to downloadPrepare. That path asks for storage permission, passes the title and address
 * to the view model, and then waits ten seconds before it opens the download list.
 */
package com.hd.mdownload.ui.download.msub.fragment.parse

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.hd.common.base.BaseMvvmFragment
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.ext.hideSoftInput
import com.hd.common.ext.show
import com.hd.mdownload.DownloadActivity
import com.hd.mdownload.databinding.FragmentMsubParseBinding
import com.lantarel.wu.permission.PermissionApply
import com.lantarel.wu.permission.PermissionConstant
import com.litu.common.utils.showToast
import com.cydadex.ad.AdManage

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class M3U8VideoParseFragment :
    BaseMvvmFragment<FragmentMsubParseBinding, M3U8VideoParseViewModel>() {
    /**
     * Holds the matched stream address. It is written only on the main thread, together with
     * isFindWebVideo.
     */
    private var findWebVideoUrl: String? = null
    /**
     * Decides which mode the button is in. Nothing here sets it back to false, so the first video
     * found stays for the rest of the fragment's life.
     */
    private var isFindWebVideo = false

    companion object {
        fun getNewFragment(): M3U8VideoParseFragment {
            return M3U8VideoParseFragment()
        }
    }

    override fun initViews() {
        // With ads on, the button keeps its layout text. Without ads it reads 确定 from the start.
        if (!AdManage.getAdManage().isShowAd) {
            mBinding.btnParse.setText("确定")
        }

        mBinding.webview.settings.apply {
            setSaveFormData(true)
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false)
            setCacheMode(WebSettings.LOAD_DEFAULT)
            setLoadWithOverviewMode(true)
            setUseWideViewPort(true)
            // JavaScript and DOM storage are on, and mixed content is always allowed. An https
            // page can then fetch http media, and the interceptor sees those requests too.
            setJavaScriptEnabled(true)
            setBlockNetworkImage(false)
            setDomStorageEnabled(true)
            setLoadsImagesAutomatically(true)
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }


    }


    override fun initData() {}

    override fun setListener() {
        mBinding.btnParse.setOnClickListener(mClickListener)
        mBinding.webview.webViewClient = object : WebViewClient() {

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // A null request becomes an empty string, which isVideoUrl rejects.
                val requestUrl = request?.url?.toString() ?: ""
                if (isVideoUrl(requestUrl)) {
                    if (requestUrl.startsWith("http")) {
                        // Only the first match while no video has been found sets up the player;
                        // matches posted before the flag was set on the main thread check it again
                        // there and are ignored.
                        if (!isFindWebVideo) {
                            // The WebView calls this method on a background thread, so all view
                            // and state changes are posted to the UI thread.
                            requireActivity().runOnUiThread {
                                // Show the found video in the player and switch the button to download
                                MainScope().launch(Dispatchers.Main) {
                                    if (isFindWebVideo) return@launch
                                    mBinding.textVideoName.text = view?.title
                                    findWebVideoUrl = requestUrl
                                    isFindWebVideo = true
                                    mBinding.videoLayout.show()

                                    mBinding.playerView?.setUp(requestUrl, true, view?.title)
                                    mBinding.playerView?.isTouchWiget = true
                                    mBinding.playerView?.startPlayLogic()
                                    mBinding.btnParse.text = "下载"
                                    showToast("加载视频中...")
                                }
                                // Closes the finding dialog as soon as a match is posted, without
                                // waiting for the page to finish.
                                AppLoadingDialog.dismiss()
                            }
                        }
                    }
                }
                // The request is never replaced. Detection only watches traffic and lets every
                // resource load as usual.
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The dialog also closes when the page finishes without a match. Requests made
                // after that are still checked.
                AppLoadingDialog.dismiss()
            }
        }
    }


    private val mClickListener = View.OnClickListener {
        mBinding.textVideoLink.hideSoftInput()
        if (!isFindWebVideo) {
            val inputUrl = mBinding.textVideoLink.text.toString()
            // Only http and https addresses pass. Anything else just shows a toast and leaves the
            // WebView as it is.
            if (URLUtil.isNetworkUrl(inputUrl)) {
                AppLoadingDialog.show(requireContext(), "发现中...")
                mBinding.webview.loadUrl(inputUrl)
            } else {
                showToast("URL链接不正确")
            }
        } else {
            if (AdManage.getAdManage().isShowAd) {
                loadRewardAd(launcher)
            } else {
                downloadPrepare()
            }
        }
    }

    private fun isVideoUrl(url: String): Boolean {
        if (!TextUtils.isEmpty(url)) {
            if (!url.endsWith(".mp4") && !url.endsWith(".m3u8")) {
                if (url.startsWith("http") && url.contains(".m3u8?")) {
                    Log.i("FindMedia", "发现视频$url")
                    return true
                }
            } else {
                // When "http" is absent, both calls return -1, so such an address also passes.
                if (url.indexOf("http") == url.lastIndexOf("http")) {
                    Log.i("FindMedia", "发现视频$url")
                    return true
                }
            }
        }
        return false
    }

    fun downloadPrepare() {
        // download runs only from the callback that PermissionApply gets here.
        PermissionApply.applyPermission(
            requireActivity(),
            PermissionConstant.PERMISSION_WRITE_SDCARD_MESSAGE,
            PermissionConstant.PERMISSION_WRITE_SDCARD_TASK_REFUSE_MESSAGE,
            PermissionConstant.PERMISSION_WRITE_SDCARD
        ) {
            download()
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is created,
     * before it starts, as the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK does nothing, and the button stays in download mode.
            if (it.resultCode == Activity.RESULT_OK) {
                downloadPrepare()
            }
        }

    fun getLauncher(): ActivityResultLauncher<Intent> = launcher

    /**
     * This is reached only after a video was found, which sets findWebVideoUrl. Before the page
     * title arrives, the video's address names the download.
     */
    private fun download() {
        // The dialog, teardown and navigation below happen only when downloadM3U8 returns true.
        if (mViewModel.downloadM3U8(mBinding.webview.title ?: findWebVideoUrl!!, findWebVideoUrl!!)) {
            AppLoadingDialog.show(requireContext(), "读取信息中,请稍等...")

            // Destroying the WebView stops the page and any further interception while the wait
            // runs.
            mBinding.webview.destroy()
            mBinding.playerView.onVideoPause()
            lifecycleScope.launch(Dispatchers.Main) {
                // Waits 10 seconds with the dialog shown before it opens the download list (tab 1)
                // and finishes this activity; leaving the screen first cancels the wait.
                delayTime()
                AppLoadingDialog.dismiss()
                DownloadActivity.start(requireContext(), 1)
                requireActivity().finish()
            }
        }
    }




    override fun onResume() {
        super.onResume()
        mBinding.webview.onResume()
    }

    override fun onStop() {
        super.onStop()
        mBinding.webview.onPause()
        // The player was set up only after a match, so it is paused only in that case.
        if (mBinding.playerView.isInPlayingState && isFindWebVideo) {
            mBinding.playerView.onVideoPause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.webview.destroy()
        // Releases the player only when a video was loaded into it.
        if (isFindWebVideo) mBinding.playerView.release()
    }

    /**
     * Suspends for 10000 ms on the IO dispatcher, and the caller resumes on Main.
     */
    suspend fun delayTime() = withContext(Dispatchers.IO) {
        delay(10000)
    }


}
