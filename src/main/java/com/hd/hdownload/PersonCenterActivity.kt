/*
 * Shows the personal-center screen: the app version plus four rows that lead to the user
 * agreement, the privacy policy, the personal-privacy settings screen and the app's system
 * settings page. One shared click listener routes each row by view id, and the title bar's left
 * button closes the screen.
 */
package com.hd.hdownload

import android.content.Context
import android.content.Intent
import android.view.View
import com.hd.common.base.BaseDataBindActivity
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.StringUtils
import com.hd.hdownload.databinding.ActivityPersonCenterBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.xiaowu.privacyagreement.AreementActivity

class PersonCenterActivity : BaseDataBindActivity<ActivityPersonCenterBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonCenterActivity::class.java))
        }
    }

    override fun setListener() {
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    override fun initData() {
        mBinding.textVersion.text = StringUtils.getAppVersionName(application)
    }


    override fun initViews() {
        mBinding.linearFuWuXieYi.setOnClickListener(mClickListener)
        mBinding.linearYingSiXieYi.setOnClickListener(mClickListener)
        mBinding.linearPrivateSetting.setOnClickListener(mClickListener)
        mBinding.linearPermissionSetting.setOnClickListener(mClickListener)
    }

    /**
     * Created when the activity object is constructed, so it already exists when initViews
     * attaches it, even though it is declared below. A null view, or a view id that matches none
     * of the four rows, does nothing.
     */
    private val mClickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.linearFuWuXieYi -> {
                //用户协议
                AreementActivity.start(this, 1)
            }
            R.id.linearYingSiXieYi -> {
                //隐私政策
                AreementActivity.start(this, 0)
            }
            R.id.linearPermissionSetting -> {
                //权限设置
                IntentUtils.toSelfSetting(this)
            }
            R.id.linearPrivateSetting -> {
                //个人隐私信息设置
                PrivateSettingActivity.start(this)
            }
        }
    }
}
