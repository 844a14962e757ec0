/*
 * Lets the user switch personalized ad recommendation on or off with one switch. initViews loads
 * the stored setting into the switch, and each later toggle is written straight back through
 * AdPersonalManage using the application context.
 */
package com.hd.hdownload

import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import com.hd.common.base.BaseDataBindActivity
import com.hd.hdownload.databinding.ActivityAdPrivateBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.cydadex.ad.AdPersonalManage

class PrivateSettingActivity : BaseDataBindActivity<ActivityAdPrivateBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivateSettingActivity::class.java))
        }
    }

    override fun setListener() {
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        mBinding.adSwitcher.setOnCheckedChangeListener(mOnCheckedChangeListener)
    }

    override fun initData() {
    }


    override fun initViews() {
        // Setting isChecked fires the change listener only if the listener is already attached and
        // the value actually changes; in that case the listener writes back the value just read.
        mBinding.adSwitcher.isChecked = AdPersonalManage.getInstance().isAdPersonalRecommend(application)
    }

    val mOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            AdPersonalManage.getInstance().setAdPersonalRecommend(application, isChecked)
        }
    }
}
