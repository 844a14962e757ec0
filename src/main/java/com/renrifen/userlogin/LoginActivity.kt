/*
 * Shows the login screen and routes taps by view id. The back button closes the page, and the two
 * agreement links open AreementActivity with index 0 or 1. WeChat login only runs once the
 * agreement checkbox is ticked. It shows a loading dialog while the view model logs in and closes
 * the page on success.
 */
package com.renrifen.userlogin

import android.content.Context
import android.content.Intent
import android.view.View
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.interfaces.CommonResultCallback
import com.renrifen.userlogin.databinding.ActivityLoginBinding
import com.litu.common.utils.showToast
import com.xiaowu.privacyagreement.AreementActivity

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding,LoginViewModel>() {

    companion object{
        /**
         * 打开登录页面
         */
        @JvmStatic
        fun start(context: Context){
            val intent = Intent(context, LoginActivity::class.java)
            // CLEAR_TOP removes any activities above an existing LoginActivity in the task instead
            // of stacking them on top of it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    override fun isLightThemeIcon(): Boolean {
        return false
    }

    override fun systemBarStatusThemeColor(): Int {
        return R.color.white
    }


    override fun setListener() {
        mBinding.imageBack.setOnClickListener(mClickListener)
        mBinding.linearWeiXinLogin.setOnClickListener(mClickListener)
        mBinding.textYingsi.setOnClickListener(mClickListener)
        mBinding.textYongyuxieyi.setOnClickListener(mClickListener)
    }

    override fun initData() {
    }

    override fun initViews() {
    }

    /**
     * A single listener handles all four views registered in setListener, choosing the action by
     * the tapped view's id.
     */
    val mClickListener = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            when (p0?.id) {
                R.id.imageBack -> {
                    finish()
                }
                R.id.linearWeiXinLogin -> {
                    // Without the checkbox ticked, only a toast appears and no login request is
                    // sent.
                    if (!mBinding.mCheckBox.isChecked){
                        showToast("请勾选阅读《用户协议》和《隐私政策》")
                        return
                    }
                    AppLoadingDialog.show(this@LoginActivity,"登录中...")
                    mViewModel.loginWeixin(application,object :CommonResultCallback<Boolean>{
                        override fun onSuccess(value: Boolean?) {
                            AppLoadingDialog.dismiss()
                            showToast("登录成功！")
                            finish()
                        }

                        // On failure the dialog is dismissed but the page stays open, so the user
                        // can try again.
                        override fun onError(msg: String?) {
                            AppLoadingDialog.dismiss()
                        }
                    })
                }
                R.id.textYingsi -> {
                    // textYingsi opens AreementActivity with index 0, and textYongyuxieyi opens it
                    // with index 1.
                    AreementActivity.start(this@LoginActivity,0)
                }
                R.id.textYongyuxieyi -> {
                    AreementActivity.start(this@LoginActivity,1)
                }
            }
        }
    }

}
