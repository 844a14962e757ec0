/*
 * Base activity that inflates the ViewBinding named by its subclass's type argument, sets it as
 * the content view, styles the status bar and registers with ActivityManager. After that it calls
 * the hooks onCreate(), initViews, setListener and initData in that fixed order. It also forwards
 * resume, stop and destroy to an optional banner ad. It can show a prompt that leads to a reward
 * ad or to payment.
 */
package com.hd.common.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hd.common.R
import com.hd.common.ext.saveAsUnChecked
import com.hd.common.manage.ActivityManager
import com.hd.common.utils.StringUtils
import com.cydadex.ad.AdManage
import com.cydadex.ad.BannerManage
import com.cydadex.ad.RewardVideoActivity
import com.sum.framework.utils.StatusBarUtil
import java.lang.reflect.ParameterizedType

/**
 *  数据驱动-Activity基类
 */
abstract class BaseDataBindActivity<DB : ViewBinding> : AppCompatActivity() {

    /**
     * Stays null unless loadBanner created it, so the lifecycle calls below do nothing without a
     * banner.
     */
    private var banner: BannerManage?=null
    /**
     * Request code handed to RewardVideoActivity.start in loadRewardAd.
     */
    protected val REWARD_AD_CORD=103
    /**
     * Assigned in onCreate before any hook runs, so every hook can use it.
     */
    lateinit var mBinding: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过泛型参数反射调用 ViewBinding 的 inflate 方法
        val type = this.javaClass.genericSuperclass
        // This works only when the direct superclass is parameterized: for Foo :
        // BaseDataBindActivity<ActivityFooBinding>() it yields ActivityFooBinding. A further
        // subclass of Foo has a non-parameterized superclass, so the cast throws
        // ClassCastException.
        val entityClass = (type as ParameterizedType).actualTypeArguments[0] as Class<DB>
        val method = entityClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // inflate is static, so the receiver passed to invoke is ignored.
        mBinding = method.invoke(this, layoutInflater)!!.saveAsUnChecked()
        setContentView(mBinding.root)
        // The same color is used for both status bar color arguments.
        StatusBarUtil.setupStatusBar(this, true, systemBarStatusThemeColor(), systemBarStatusThemeColor(), isLightThemeIcon())
        ActivityManager.push(this)
        onCreate()
        initViews()
        setListener()
        initData()
    }

    open fun onCreate() = Unit

    /**
     * 状态栏是否使用深色图标（浅色状态栏）
     */
    open fun isLightThemeIcon(): Boolean = true

    /**
     * 状态栏颜色
     */
    open fun systemBarStatusThemeColor(): Int = R.color.white

    override fun onDestroy() {
        super.onDestroy()
        // Banner teardown happens before the activity leaves ActivityManager.
        banner?.destroy()
        ActivityManager.pop(this)
    }

    override fun onStop() {
        super.onStop()
        banner?.onStop()
    }

    override fun onResume() {
        super.onResume()
        banner?.onResume()

    }

    abstract fun initViews()
    abstract fun setListener()
    abstract fun initData()

    /**
     *   加载横幅广告
     * @param adView
     */
    fun loadBanner(adView: ViewGroup) {
        // With ads off or the banner switched off in the config, no banner is made.
        if(AdManage.getAdManage().isShowAd()&&AdManage.getAdManage().getConfigAd().isOpenBanner()) {
            banner = BannerManage(this, adView)
            banner!!.let {
                it.load()
            }
        }
    }

    /**
     *  加载激励广告
     */
    fun loadRewardAd() {
        // With ads off, no dialog is shown and nothing happens.
        if(AdManage.getAdManage().isShowAd()) {
            val dialog = AlertDialog.Builder(this).create()
                dialog.setMessage("你好因" + StringUtils.getAppName(application) + "完全免费，下载需要看几秒广告,感谢")
            // Back and outside taps can't dismiss it, so the user must pick a button.
            dialog.setCancelable(false)
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定") { dialog, which ->
                RewardVideoActivity.start(this,REWARD_AD_CORD)
            }
            // Cancel only closes the dialog.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "取消") { dialog, which ->

            }
            // The third button appears only when VIP is enabled in the ad config.
            if(AdManage.getAdManage().getConfigAd().isOpenVip()) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "付费去广告") { dialog, which ->
                            val intent= Intent()
                    // The payment screen is found by class name; if that class is not in the app,
                    // startActivity throws ActivityNotFoundException.
                    intent.setClassName(this, "com.hd.hdownload.PayActivity")
                    startActivity(intent)
                }
            }
            dialog.show()
        }
    }
}
