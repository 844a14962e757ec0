/*
 * Hosts the recognition history screen by adding a RecognizeHistoryFragment into the
 * layoutFragmentGroup container when views are set up. The title bar's left button closes the
 * activity. The static start helper launches it from any Context.
 */
package com.hd.mdownload.ui.audiototext.history

import android.content.Context
import android.content.Intent
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.viewmodel.BaseViewModel
import com.hd.mdownload.R
import com.hd.mdownload.databinding.ActivityRecognizeHistoryGroupBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class RecognizeHistoryActivity : BaseMvvmActivity<ActivityRecognizeHistoryGroupBinding, BaseViewModel>() {
    override fun initViews() {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.layoutFragmentGroup, RecognizeHistoryFragment())
        }.commit()
    }


    override fun initData() {

    }

    override fun setListener() {
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RecognizeHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }


}
