/*
 * Screen where the user pastes share text that holds a short-video link. Tapping the parse button
 * pulls out the http(s) part and opens ShortVideoParseActivity with it. Empty input puts an error
 * on the text field, and text with no link shows a toast instead. Unless the ad configuration's
 * isHuaWei flag is set, the screen shows the introduction layout and sets the title; it loads a
 * banner either way. The title bar's left button closes the screen.
 */
package com.hd.mdownload.ui.shortvideo

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.ext.hideSoftInput
import com.hd.common.ext.show
import com.hd.common.viewmodel.BaseViewModel
import com.hd.mdownload.databinding.ActivityShortVideoClearWatermarkBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.litu.common.utils.showToast
import com.cydadex.ad.AdManage
import java.util.regex.Pattern

class ShortVideoDownloadActivity :
    BaseMvvmActivity<ActivityShortVideoClearWatermarkBinding, BaseViewModel>() {

    override fun initViews() {
        if (!AdManage.getAdManage().configAd.isHuaWei) {
            mBinding.layoutIntroduction.show()
            mBinding.mTitleBar.setTitle("短视频去水印")
        }
        loadBanner(mBinding.linearAd)
    }

    override fun setListener() {
        mBinding.btnParse.setOnClickListener(BtnClickListener())

        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    override fun initData() {

    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val url = mBinding.textVideoLink.text.toString()
            if (TextUtils.isEmpty(url)) {
                mBinding.textVideoLink.requestFocus()
                mBinding.textVideoLink.error = "输入为空"
                return
            }
            // Collect every http(s) link found in the pasted text
            val pattern = Pattern.compile(
                "https?://(?:[-\\w.]|(?:%[\\da-fA-F]{2}))+[^\\u4e00-\\u9fa5]+[\\w-_/?&=#%:]{0}"
            )
            val matcher = pattern.matcher(url)
            val sb = StringBuffer()
            while (matcher.find()) {
                sb.append(matcher.group())
            }
            val strUrl = sb.toString()
            if (!TextUtils.isEmpty(strUrl)) {
                mBinding.textVideoLink.hideSoftInput()
                ShortVideoParseActivity.start(strUrl.trim(), this@ShortVideoDownloadActivity)
            } else {
                showToast(this@ShortVideoDownloadActivity, "地址不正确!")
            }
        }
    }

    companion object {
        /**
         * Launches the screen with no extras; the link is entered on the screen itself.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ShortVideoDownloadActivity::class.java)
            context.startActivity(intent)
        }
    }
}
