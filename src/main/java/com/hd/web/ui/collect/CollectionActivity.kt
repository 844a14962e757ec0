/*
 * Hosts two tabbed pages, a collection list and a play-record list, in a view pager whose tab
 * strip is bound to that pager. initViews builds the pages and their titles, setListener makes the
 * title bar's left button close the screen, and initData passes the ad container to loadBanner.
 * The companion's start opens this screen from any Context.
 */
package com.hd.web.ui.collect

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.hd.common.adapter.TabPagerAdapter
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.viewmodel.BaseViewModel
import com.hd.web.R
import com.hd.web.databinding.ActivityCollectionTabBinding
import com.hd.web.ui.collect.fragment.collect.CollectionFragment
import com.hd.web.ui.collect.fragment.playrecord.PlayRecordFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * 收藏Activity
 */
class CollectionActivity: BaseMvvmActivity<ActivityCollectionTabBinding, BaseViewModel>() {

    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun initViews() {
        fragments.add(CollectionFragment.newFragment)
        fragments.add(PlayRecordFragment.getNewFragment())
        // Titles pair with pages by index, so the collection_tabs array must list the collection
        // title first and the play-record title second, following the add order above.
        val tabs = resources.getStringArray(R.array.collection_tabs).toMutableList()
        val adapter = TabPagerAdapter(supportFragmentManager, fragments, tabs)
        mBinding.mViewPager.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.mViewPager)
    }

    override fun setListener() {
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    override fun initData() {
        loadBanner(mBinding.linearAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pager's fragment references once the screen is destroyed.
        fragments.clear()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, CollectionActivity::class.java)
            context.startActivity(starter)
        }
    }
}
