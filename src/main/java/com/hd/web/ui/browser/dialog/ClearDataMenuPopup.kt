/*
 * A bottom popup with three switches, for collection records, play records and cookies. On
 * creation each switch is restored from WebDataManage with its own default, and every tap on a
 * switch saves its new state back under the same key. The clear button passes the collection and
 * play states to the listener and removes all cookies itself when that switch is on. It then shows
 * a toast and closes the popup.
 */
package com.hd.web.ui.browser.dialog

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import com.hd.common.app.application
import com.hd.web.R
import com.hd.web.databinding.DataClearPopupBinding
import com.hd.web.ui.browser.WebDataManage
import com.litu.common.utils.showToast
import com.lxj.xpopup.core.BottomPopupView

class ClearDataMenuPopup(context: Context) : BottomPopupView(context) {

    interface OnClearDataListener {
        /**
         * Receives only the collection and player switch states; the popup clears cookies itself.
         */
        fun clear(collect: Boolean, player: Boolean)
    }

    /**
     * Bound in onCreate; both click listeners dereference it with !!, so they rely on onCreate
     * having run first.
     */
    private var binding: DataClearPopupBinding? = null
    /**
     * When null, the clear button still removes cookies if chosen, shows the toast and dismisses.
     */
    var mClearDataListener: OnClearDataListener? = null
    /**
     * Persists a switch under its key; onCreate attaches it to the three switches.
     */
    val mClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.switchCollectionClearData -> {
                    // Keys here must match those read in onCreate, or the saved state would not be
                    // restored next time.
                    WebDataManage.webDataManage.setClearRecrod("collectRecordData",binding!!.switchCollectionClearData.isChecked)
                }
                R.id.switchPlayerClearData -> {
                    WebDataManage.webDataManage.setClearRecrod("playRecordData",binding!!.switchPlayerClearData.isChecked)
                }
                R.id.switchCookiesClearData -> {
                    WebDataManage.webDataManage.setClearRecrod("cookiesClearData",binding!!.switchCookiesClearData.isChecked)
                }
            }
        }

    }
    private  val mBtnClickListener =  View.OnClickListener {
        if (null != mClearDataListener){
            mClearDataListener!!.clear(binding!!.switchCollectionClearData.isChecked,binding!!.switchPlayerClearData.isChecked)
        }
        if (binding!!.switchCookiesClearData.isChecked) {
            // Passing null means no callback reports when the removal finishes.
            CookieManager.getInstance().removeAllCookies(null)
        }

        application.showToast("已清除!")
        dismiss()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.data_clear_popup
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataClearPopupBinding.bind(bottomPopupContainer)
        // Defaults apply only until a key is first saved: collection off, play records and cookies
        // on.
        binding?.switchCollectionClearData?.isChecked = WebDataManage.webDataManage.isClearRecrod("collectRecordData",false)
        binding?.switchPlayerClearData?.isChecked = WebDataManage.webDataManage.isClearRecrod("playRecordData",true)
        binding?.switchCookiesClearData?.isChecked = WebDataManage.webDataManage.isClearRecrod("cookiesClearData",true)
        binding?.btnClearData?.setOnClickListener(mBtnClickListener)
        binding?.switchCollectionClearData?.setOnClickListener(mClickListener)
        binding?.switchPlayerClearData?.setOnClickListener(mClickListener)
        binding?.switchCookiesClearData?.setOnClickListener(mClickListener)
    }

    override fun onShow() {
        super.onShow()
    }
    override fun onDismiss() {

    }
}
