/*
 * Takes pasted text, pulls the http or https web addresses out of it and opens one of two
 * extraction screens with the joined addresses and the raw text. Tapping the hint label reveals
 * extra hint content. The parse button's listener checks for empty input, then for a found
 * address, then for login. It finally chooses the screen from an ad config flag and the order
 * data.
 */
package com.hd.mdownload.ui.audiototext.fragments

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.hd.arouter.HdArouter
import com.hd.common.account.UserManage
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.ext.hideSoftInput
import com.hd.common.ext.show
import com.hd.common.viewmodel.BaseViewModel
import com.hd.mdownload.databinding.FragmentLikeExtractBinding
import com.hd.mdownload.ui.audiototext.FuzzyLikeExtractHandlerActivity
import com.hd.mdownload.ui.audiototext.LikeExtractHandlerActivity
import com.renrifen.frameworks.vip.OrderManage
import com.litu.common.utils.showToast
import com.cydadex.ad.AdManage

class LikeExtractFragment : BaseMvvmFragment<FragmentLikeExtractBinding, BaseViewModel>() {

    companion object{
        /**
         * This is a getter, so each read builds a new fragment instead of reusing one.
         */
        val newFragment:LikeExtractFragment
            get() =  LikeExtractFragment()
    }

    override fun setListener() {
        mBinding?.btnParse?.setOnClickListener(BtnClickListener())
        mBinding?.textHint?.setOnClickListener {
            mBinding?.textHintContent?.show()
        }
    }
    override fun initData() {
    }

    override fun initViews() {
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val inputText = mBinding?.textVideoLink?.getText().toString()
            if (TextUtils.isEmpty(inputText)) {
                mBinding?.textVideoLink?.requestFocus()
                mBinding?.textVideoLink?.setError("输入为空")
                return
            }
            val matcher = Patterns.WEB_URL.matcher(inputText)
            val builder = StringBuffer()
            while (matcher.find()) {
                val res = matcher.group()
                if (res.startsWith("http://") ||
                    res.startsWith("https://")) {
                    builder.append(res)
                    break
                }
            }
            // The first http(s) address is used. This is empty when the text holds no addresses or
            // only scheme-less ones, and that case ends in the address error toast.
            val url = builder.toString()
            if(!TextUtils.isEmpty(url)){
                mBinding?.textVideoLink?.hideSoftInput()
                if(UserManage.getInstance().isLogin){
                    // When isApplyApp is set, the order checks are skipped. Otherwise a vipMode of
                    // 101 or an expired membership opens FuzzyLikeExtractHandlerActivity, and any
                    // other order data opens LikeExtractHandlerActivity.
                    if (AdManage.getAdManage().configAd.isApplyApp) {
                        LikeExtractHandlerActivity.start(requireActivity(), url, inputText)
                        return
                    }
                    val data = OrderManage.getOrderManage()?.getOrderData()!!
                    if(data.vipMode == 101){
                        FuzzyLikeExtractHandlerActivity.start(requireActivity(), url, inputText)
                        return
                    }
                    val data2 = OrderManage.getOrderManage()?.getOrderData()!!
                    if(data2.isExpiredVip){
                        FuzzyLikeExtractHandlerActivity.start(requireActivity(), url, inputText)
                        return
                    }
                    LikeExtractHandlerActivity.start(requireActivity(), url, inputText)
                    return
                }
                showToast(this@LikeExtractFragment, "请先登录！")
                HdArouter.toLogin()
                return
            }
            showToast(this@LikeExtractFragment, "地址不正确!")
        }
    }
}
