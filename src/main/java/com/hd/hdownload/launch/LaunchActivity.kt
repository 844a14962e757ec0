/*
 * Runs the app's first screen: it hides the status bar, makes sure the privacy agreement has been
 * accepted, and then either shows a splash ad or goes to the main screen. All waiting goes through
 * one Handler so that onDestroy can cancel it, and the SplashManage gets resume and destroy events
 * from the activity. On the ad path, the main screen opens only through the splash listener's
 * toNextActivity.
 */
package com.hd.hdownload.launch

import android.os.Handler
import com.hd.common.base.BaseDataBindActivity
import com.hd.hdownload.MainActivity
import com.hd.hdownload.app.DownloadApplication
import com.hd.hdownload.databinding.ActivityLaunchBinding
import com.cydadex.ad.AdManage
import com.cydadex.ad.OnAdSdkInitCallback
import com.cydadex.ad.OnSplashListener
import com.cydadex.ad.SplashManage
import com.sum.framework.utils.StatusBarUtil
import com.xiaowu.privacyagreement.PrivaceService
import com.xiaowu.privacyagreement.PrivacyDialog

class LaunchActivity : BaseDataBindActivity<ActivityLaunchBinding>() {

    /**
     * Created during construction with the no-argument Handler constructor, so it posts to the
     * looper of the thread that builds the activity.
     */
    private val handler = Handler()

    private val splashManage: SplashManage by lazy {
        SplashManage()
    }

    private val mSplashListener:OnSplashListener = object : OnSplashListener {
        override fun toNextAdActivity() {

        }

        override fun toNextActivity() {
           toMainActivity()
        }

    }


    override fun initViews() {
        StatusBarUtil.hideStateBar(this)
        // Declining finishes without calling triggerPrivace. Accepting records the choice, informs
        // the application object, and then continues on the same path as a start where the
        // agreement was already accepted.
        if (!PrivaceService.isTrigger(application)) {
            val dialog: PrivacyDialog = PrivacyDialog(this)
            dialog.show()
            dialog.setOnPrivacyBtnClickListener(object : PrivacyDialog.OnPrivacyBtnClickListener {
                override fun onNotAgree() {
                    finish()
                }

                override fun onAgree() {
                    PrivaceService.triggerPrivace(application)
                    DownloadApplication.mDownloadApplication?.argeePrivate()
                    toAdOrNaxtActivity()
                }
            })
        } else {
            toAdOrNaxtActivity()
        }

    }

    override fun setListener() {

    }

    override fun initData() {

    }

    private fun toMainActivity() {
        MainActivity.start(this)
        finish()
    }

    fun showSplashAd() {
        splashManage.initAd(mBinding?.linearAdSplash, this)
        splashManage.showAd()
        splashManage.setOnSplashListener(mSplashListener)
    }

    private fun toAdOrNaxtActivity() {
        // Worked timing: with ads off or the splash closed, the main screen opens after 1500 ms +
        // 1500 ms = 3000 ms. With ads on, the splash ad starts after 1500 ms, or later when the
        // init callback fires if the SDK has not finished initializing.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (AdManage.getAdManage().isShowAd() && AdManage.getAdManage().getConfigAd().isOpenSplash()) {
                    //需要广告
                    if (AdManage.getAdManage().isInitAdSuccess()) {
                        showSplashAd()
                    } else {
                        AdManage.getAdManage().setAdInitCallback(object : OnAdSdkInitCallback {
                            override fun initSuccess() {
                                showSplashAd()
                            }
                        })
                    }
                } else {
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            toMainActivity()
                        }
                    }, 1500)
                }
            }
        }, 1500)
    }


    override fun onResume() {
        super.onResume()
        // If no ad has been shown yet, this forwarding call is what creates the lazy SplashManage.
        splashManage.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A launch screen left early neither opens the main screen nor the splash ad later.
        handler.removeCallbacksAndMessages(null)
        splashManage.onDesrtoy()
    }


}
