/*
 * Lets a user buy an SVIP plan from a four-column feature grid, a yearly, quarterly or monthly
 * selector and a price label. segmentedPosition is the shared state: the selector writes it,
 * changePrice and the pay button read it, and settingVipViewState overwrites it from a paid order.
 * Paying needs login, and a login detour makes onResume refresh the view. The view model's
 * payState drives the result dialog.
 */
package com.hd.hdownload

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dld.view.SegmentedControlItem
import com.hd.arouter.HdArouter
import com.hd.common.account.UserManage
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.interfaces.NoDoubleClickListener
import com.hd.hdownload.adapter.PayVipTreatmentAdapter
import com.hd.hdownload.databinding.ActivitySvipPayBinding
import com.hd.hdownload.model.TreatmentItem
import com.renrifen.frameworks.vip.OrderManage
import com.renrifen.frameworks.vip.VipConstant
import com.cydadex.ad.AdManage
import com.cydadex.libvid.decoration.GridSpacingItemDecoration
import com.xiaowu.privacyagreement.AreementActivity

class SVipPayActivityVid : BaseMvvmFragment<ActivitySvipPayBinding, VidSVIPPayBaseViewModel>() {

    private val treatmentList = mutableListOf<TreatmentItem>()

    /**
     * This is the selected plan index: 0 yearly, 1 quarterly, 2 monthly. It must match the item
     * order added in initData.
     */
    private var segmentedPosition: Int = 0

    /**
     * Set when the pay button sends the user to log in, so onResume knows to refresh once they
     * return.
     */
    private var isLoginRertun = false

    private fun addTreatmentInfo() {
        treatmentList.add(TreatmentItem("视频提取", R.mipmap.ic_vid_parse))
        treatmentList.add(TreatmentItem("文案提取", R.mipmap.ic_vid_extract))
        treatmentList.add(TreatmentItem("M3U8下载", R.mipmap.ic_m3u8_download))
        treatmentList.add(TreatmentItem("视频压缩", R.mipmap.ic_vid_compress))
        treatmentList.add(TreatmentItem("MD5修改", R.mipmap.ic_vid_md))
    }

    override fun initViews() {
        // settingVipViewState may set segmentedPosition to the paid plan's index, which later
        // pricing and selection use.
        settingVipViewState()
    }

    override fun initData() {
        addTreatmentInfo()
        val gridLayoutManager = GridLayoutManager(requireActivity().application, 4)
        mBinding.mRecyclerView.addItemDecoration(GridSpacingItemDecoration(4, 10, true))
        mBinding.mRecyclerView.layoutManager = gridLayoutManager
        val payVipTreatmentAdapter = PayVipTreatmentAdapter()
        payVipTreatmentAdapter.setData(treatmentList)
        mBinding.mRecyclerView.adapter = payVipTreatmentAdapter

        val segmentedControlItemList = mutableListOf<SegmentedControlItem>()
        segmentedControlItemList.add(SegmentedControlItem("年度"))
        segmentedControlItemList.add(SegmentedControlItem("季度"))
        segmentedControlItemList.add(SegmentedControlItem("月度"))

        // Items are added year, quarter, month, matching the indices used by changePrice and the
        // pay button.
        mBinding.scv.addItems(segmentedControlItemList)
        changePrice(segmentedPosition)

        mBinding.scv.setSelectedItem(segmentedPosition)
    }

    private fun changePrice(position: Int) {
        // Configured prices are divided by 100 for display, so a yearPrice of 1800 shows "18.0".
        // Any index other than 0 or 1 falls to the monthly price.
        when (position) {
            0 -> {
                mBinding.textPrice.text =
                    "" + AdManage.getAdManage().configAd.yearPrice / 100f
            }

            1 -> {
                mBinding.textPrice.text =
                    "" + AdManage.getAdManage().configAd.seasonPrice / 100f
            }

            else -> {
                mBinding.textPrice.text =
                    "" + AdManage.getAdManage().configAd.monthPrice / 100f
            }
        }


    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    fun addPayListener() {
        mViewModel.addPayListener()
    }

    override fun setListener() {
        mBinding.btnPay.setOnClickListener(onClickListener)
        mBinding.textVipServiceArgeement.setOnClickListener(mServiceAgreementClickListener)
        // Tapping a segment updates the shared index and the shown price; no order is placed until
        // pay is pressed.
        mBinding.scv.setOnSegItemClickListener { item, position ->
            segmentedPosition = position
            changePrice(segmentedPosition)
        }

        // A true payState shows the paid label and hides the pay button, and confirming the dialog
        // finishes the host activity. A false payState shows a refund hint and leaves the screen
        // open.
        mViewModel.payState.observe(this) {
            if (it) {
                mBinding.textPaySuccess.visibility = View.VISIBLE
                mBinding.btnPay.visibility = View.GONE
                val dialog: android.app.AlertDialog =
                    android.app.AlertDialog.Builder(activity).create()
                dialog.setMessage("SVIP支付成功，感谢支持")
                dialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "确定") { dialog, which ->
                    requireActivity().finish()
                }
                dialog.show()
            } else {
                val dialog: android.app.AlertDialog =
                    android.app.AlertDialog.Builder(activity).create()
                dialog.setMessage("查询失败！请申请退款")
                dialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "确定") { dialog, which ->
                }
                dialog.show()
            }
        }

    }


    var mServiceAgreementClickListener = View.OnClickListener {
        AreementActivity.start(
            requireActivity(), 2
        )
    }

    private val onClickListener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            // Without login the user is sent to log in and no order is placed; the flag makes
            // onResume refresh state.
            if (!UserManage.getInstance().isLogin) {
                HdArouter.toLogin()
                isLoginRertun = true
                return
            }
            // The raw configured price, not the divided display value, is sent with the matching
            // plan type. An index outside 0 to 2 places no order.
            if (segmentedPosition == 0) {
                mViewModel.orders(
                    AdManage.getAdManage().configAd.yearPrice,
                    VipConstant.PAY_VIP_TYPE_YEAR
                )
            } else if (segmentedPosition == 1) {
                mViewModel.orders(
                    AdManage.getAdManage().configAd.seasonPrice,
                    VipConstant.PAY_VIP_TYPE_QUARTER
                )

            } else if (segmentedPosition == 2) {
                mViewModel.orders(
                    AdManage.getAdManage().configAd.monthPrice,
                    VipConstant.PAY_VIP_TYPE_MONTH
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The VIP state and selection are read again only after a return from login, so ordinary
        // resumes keep the user's current choice.
        if (isLoginRertun) {
            isLoginRertun = false
            settingVipViewState()
            changePrice(segmentedPosition)
            mBinding.scv.setSelectedItem(segmentedPosition)
        }
    }

    private fun settingVipViewState() {
        // The paid view shows only for a logged-in VIP user whose getVipModel(101) equals 2 and
        // whose order has not expired. The !! throws if there is no order data.
        if (UserManage.getInstance().isLogin && UserManage.getInstance().isVipUser && UserManage.getInstance()
                .getVipModel(101) == 2 && !OrderManage.getOrderManage()?.orderData!!.isExpiredVip
        ) {
            mBinding.textPaySuccess.visibility = View.VISIBLE
            mBinding.btnPay.visibility = View.GONE
            // The paid plan type pins the selector to that plan and labels the paid text. An
            // unrecognised type leaves segmentedPosition unchanged.
            if (OrderManage.getOrderManage()?.orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_MONTH) {
                segmentedPosition = 2
                mBinding.textPaySuccess.text =
                    "已支付(月度)"
            } else if (OrderManage.getOrderManage()?.orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_QUARTER) {
                segmentedPosition = 1
                mBinding.textPaySuccess.text =
                    "已支付(季度)"
            } else if (OrderManage.getOrderManage()?.orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_YEAR) {
                segmentedPosition = 0
                mBinding.textPaySuccess.text =
                    "已支付(年度)"
            }

        }

    }


}
