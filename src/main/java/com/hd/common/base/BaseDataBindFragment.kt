/*
 * Base fragment that inflates the ViewBinding named by its subclass's type argument in
 * onCreateView and returns its root. Once the view exists, it calls onCreate(), initViews,
 * setListener and initData in that order. loadRewardAd asks before showing a reward ad and starts
 * it through a launcher the caller supplies, so the result goes to that launcher's callback.
 */
package com.hd.common.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hd.common.ext.saveAsUnChecked
import com.hd.common.utils.StringUtils
import com.cydadex.ad.AdManage
import com.cydadex.ad.RewardVideoActivity
import java.lang.reflect.ParameterizedType

/**
 *  数据驱动-Fragment基类
 */
abstract class BaseDataBindFragment<DB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView; the hooks run later in onViewCreated, so they can read it.
     */
    lateinit var mBinding: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 通过泛型参数反射调用 ViewBinding 的 inflate 方法
        val type = this.javaClass.genericSuperclass
        // The direct superclass must be BaseDataBindFragment<SomeBinding>; otherwise this cast
        // throws ClassCastException.
        val entityClass = (type as ParameterizedType).actualTypeArguments[0] as Class<DB>
        val method = entityClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // The one-argument inflate uses the fragment's own layoutInflater rather than the inflater
        // parameter, and the root is not attached to container.
        mBinding =  method.invoke(this, layoutInflater)!!.saveAsUnChecked()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreate()
        initViews()
        setListener()
        initData()
    }

    open fun onCreate() = Unit

    abstract fun initViews()
    abstract fun setListener()
    abstract fun initData()

    /**
     *  加载激励广告
     */
    fun loadRewardAd(launcher: ActivityResultLauncher<Intent>) {
        // With ads off, no dialog is shown and the launcher is never used.
        if(AdManage.getAdManage().isShowAd()) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val dialog = AlertDialog.Builder(requireActivity()).create()
                dialog.setMessage("你好因" + StringUtils.getAppName(requireActivity().application) + "完全免费，下载需要看几秒广告,感谢")
            // The user has to choose a button, because the dialog can't be cancelled.
            dialog.setCancelable(false)
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定") { dialog, which ->
                // The configured platform's reward screen; a platform without one launches nothing.
                val intent = RewardVideoActivity.rewardIntent(requireActivity())
               if (intent.component != null) launcher.launch(intent)
            }
            // Unlike the activity version, there is no payment button, and cancel is the negative
            // button.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消") { dialog, which ->

            }
            dialog.show()
        }
    }
}
