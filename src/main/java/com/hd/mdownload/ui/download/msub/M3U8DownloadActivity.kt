/*
 * Hosts the M3U8 download screen as a pager of tab fragments. The URL-entry fragment is always the
 * first page, and the parse fragment is added and the tab strip shown only when isOpenM3u8Parse()
 * is true. Tab titles come from R.array.m3u8_tab, the left title-bar button finishes the activity,
 * and start() opens the screen.
 */
package com.hd.mdownload.ui.download.msub

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.hd.common.adapter.TabPagerAdapter
import com.hd.common.app.isOpenM3u8Parse
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.ext.show
import com.hd.common.viewmodel.BaseViewModel
import com.hd.mdownload.R
import com.hd.mdownload.databinding.ActivityMsubBinding
import com.hd.mdownload.ui.download.msub.fragment.like.M3U8VideoUrlFramgnet
import com.hd.mdownload.ui.download.msub.fragment.parse.M3U8VideoParseFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import kotlin.jvm.JvmStatic

class M3U8DownloadActivity : BaseMvvmActivity<ActivityMsubBinding, BaseViewModel>() {
    /**
     * Pages are appended in initViews in display order, and that order must line up with the
     * titles in R.array.m3u8_tab, since the adapter receives both lists.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    override fun setListener() {
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    override fun initViews() {
        fragments.add(M3U8VideoUrlFramgnet.getNewFragment())
        // When the flag is off there is one page, and this code does not show the tab strip.
        if (isOpenM3u8Parse()) {
            mBinding.tabLayout.show()
            fragments.add(M3U8VideoParseFragment.getNewFragment())
        }
        val stringList =
            resources.getStringArray(R.array.m3u8_tab).toMutableList()
        val adapter =
            TabPagerAdapter(supportFragmentManager, fragments, stringList)
        mBinding.mViewPager.adapter = adapter
        // Runs after the adapter is assigned, so the tab strip binds to a pager that already holds
        // its pages.
        mBinding.tabLayout.setViewPager(mBinding.mViewPager)
    }

    override fun initData() {
        loadBanner(mBinding.linearAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's references to the page fragments after teardown.
        fragments.clear()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so the screen always starts with empty inputs.
            val intent = Intent(context, M3U8DownloadActivity::class.java)
            context.startActivity(intent)
        }
    }
}
