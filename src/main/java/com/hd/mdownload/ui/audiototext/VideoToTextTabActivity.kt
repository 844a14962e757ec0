/*
 * Shows two pages in a view pager under a tab layout. The title bar's left button closes the
 * screen, and its right view opens the recognition history. initData builds the fragment list,
 * hands it to TabPageTwoAdapter and then links the tabs to the pages, taking each tab's title from
 * tabTexts by position.
 */
package com.hd.mdownload.ui.audiototext

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.hd.common.adapter.TabPageTwoAdapter
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.viewmodel.BaseViewModel
import com.hd.mdownload.databinding.ActivityVideoToTextTabBinding
import com.hd.mdownload.ui.audiototext.fragments.AddLocalVideoFragment
import com.hd.mdownload.ui.audiototext.fragments.LikeExtractFragment
import com.hd.mdownload.ui.audiototext.history.RecognizeHistoryActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class VideoToTextTabActivity : BaseMvvmActivity<ActivityVideoToTextTabBinding, BaseViewModel>() {
    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, VideoToTextTabActivity::class.java))
        }
    }


    /**
     * Filled once in initData, in the same order as tabTexts.
     */
    private val fragments:MutableList<Fragment> = ArrayList()

    private val tabTexts = mutableListOf("链接提文案", "视频提文案")

    override fun initViews() {
    }
    override fun setListener() {
        mBinding?.mTitleBar?.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        mBinding?.mTitleBar?.rightView?.setOnClickListener {
            RecognizeHistoryActivity.start(this)
        }
    }

    override fun initData() {
        fragments.add(LikeExtractFragment.newFragment)
        fragments.add(AddLocalVideoFragment())
        val adapter = TabPageTwoAdapter(this, fragments)
        mBinding?.mViewPager?.setAdapter(adapter)
        // The !! calls throw if the binding or either view is null. Each title is
        // tabTexts[position], so a fragment without a matching title would be out of range.
        val mediator = TabLayoutMediator(
            mBinding?.tabLayout!!,
            mBinding?.mViewPager!!
        ) { tab, position -> tab.setText(tabTexts[position]) }
        mediator.attach()
    }
}
