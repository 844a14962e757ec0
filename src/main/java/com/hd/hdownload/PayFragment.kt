/*
 * Shows the VIP purchase page inside a tab host, with its own title bar hidden. It shows the price
 * and either the pay button or the paid notice, and a click on the button starts an order through
 * the view model. The WeChat payment result comes back through a listener registered with
 * PayManage. On success that listener upgrades the user, stops ads, swaps the views and shows a
 * dialog that closes the activity.
 */
package com.hd.hdownload

import android.app.AlertDialog
import android.view.View
import com.cydadex.ad.AdManage
import com.cydadex.pay.alipay.PayResult
import com.cydadex.pay.manage.PayManage
import com.hd.common.account.UserManage
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.interfaces.NoDoubleClickListener
import com.hd.hdownload.databinding.ActivityPayBinding
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * VipTabActivity 的 VIP 页：PayActivity 的页面（同一布局与 PayViewModel）做成 Fragment。
 * 标题栏由 VipTabActivity 提供；支付监听在切到本页时由 VipTabActivity 经 addPayListener 注册。
 */
class PayFragment : BaseMvvmFragment<ActivityPayBinding, PayViewModel>() {

    override fun initViews() {
        mBinding.mTitleBar.visibility = View.GONE
        // The price is vipPrice divided by 100 as a float, so 1990 shows as 19.9, and string
        // concatenation turns it into text.
        mBinding.textPrice.text = "" + AdManage.getAdManage().configAd.vipPrice / 100f
        // A user who is already VIP sees the paid notice instead of the button, and otherwise the
        // layout's default visibility stands.
        if (UserManage.getInstance().isVipUser) {
            mBinding.textPaySuccess.visibility = View.VISIBLE
            mBinding.btnPay.visibility = View.GONE
        }
    }

    override fun setListener() {
        mBinding.btnPay.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.orders()
            }
        })
    }

    override fun initData() {
    }

    fun addPayListener() {
        PayManage.getPayManage().addPayStateChangeListener(mOnPayStateChangeListener)
    }

    private val mOnPayStateChangeListener = object : PayManage.OnPayStateChangeListener {
        override fun onAlipayCompleted(isPaySuccess: Boolean, payResult: PayResult?) {
        }

        override fun onWeiXinCompleted(isPaySuccess: Boolean, payResult: BaseResp?) {
            // The loading dialog is dismissed on failure as well as on success, but only success
            // changes any state.
            AppLoadingDialog.dismiss()
            if (isPaySuccess) {
                UserManage.getInstance().superVip()
                AdManage.getAdManage().stopAllAd()
                mBinding.textPaySuccess.visibility = View.VISIBLE
                mBinding.btnPay.visibility = View.GONE
                val dialog = AlertDialog.Builder(activity).create()
                dialog.setMessage("支付成功，感谢支持")
                // Confirming the dialog finishes the hosting activity, so the page closes after a
                // successful payment.
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定") { _, _ -> requireActivity().finish() }
                dialog.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener writes to mBinding, so it is unregistered together with the view.
        PayManage.getPayManage().removeListener(mOnPayStateChangeListener)
    }
}
