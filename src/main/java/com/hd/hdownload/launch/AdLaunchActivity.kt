/*
 * Shows a full-screen splash ad on demand, then closes itself so the user returns to the screen
 * that started it. Unlike the launch screen it has no privacy check and no delay: initViews hides
 * the status bar and starts the ad at once. The SplashManage receives the activity's resume and
 * destroy events.
 */
package com.hd.hdownload.launch

import android.content.Context
import android.content.Intent
import com.hd.common.base.BaseDataBindActivity
import com.hd.hdownload.databinding.ActivityLaunchBinding
import com.cydadex.ad.OnSplashListener
import com.cydadex.ad.SplashManage
import com.sum.framework.utils.StatusBarUtil

class AdLaunchActivity : BaseDataBindActivity<ActivityLaunchBinding>() {

    companion object{
        @JvmStatic
        fun start(context:Context){
            context.startActivity(Intent(context, AdLaunchActivity::class.java))
        }
    }

    private val splashManage: SplashManage by lazy {
        SplashManage()
    }

    private val mSplashListener:OnSplashListener = object : OnSplashListener {
        // Left empty, so this callback leaves the screen open.
        override fun toNextAdActivity() {

        }

        override fun toNextActivity() {
           toMainActivity()
        }

    }


    override fun initViews() {
        StatusBarUtil.hideStateBar(this)
        toAdOrNaxtActivity()
    }

    override fun setListener() {

    }

    override fun initData() {

    }

    private fun toMainActivity() {
        finish()
    }

    private fun toAdOrNaxtActivity() {
        // A null binding passes a null container.
        splashManage.initAd(mBinding?.linearAdSplash, this)
        splashManage.showAd()
        splashManage.setOnSplashListener(mSplashListener)
    }

    override fun onResume() {
        super.onResume()
        splashManage.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        splashManage.onDesrtoy()
    }


}
