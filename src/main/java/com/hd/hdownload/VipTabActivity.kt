/*
 * Hosts two payment pages, VIP and SVIP, in a tabbed pager and makes sure only the visible page
 * listens for payment events. Each time a tab becomes active, every PayManage listener is cleared
 * and the matching page registers its own. The pages are looked up by their index in fragments, so
 * the order in which they are added must match tabTexts and the casts in addListener.
 */
package com.hd.hdownload

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hd.common.adapter.TabPageTwoAdapter
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.viewmodel.BaseViewModel
import com.hd.hdownload.databinding.ActivityVipTabBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.cydadex.pay.manage.PayManage

class VipTabActivity : BaseMvvmActivity<ActivityVipTabBinding, BaseViewModel>() {

    companion object {

        /**
         * 启动
         */
        @JvmStatic
        fun start(context: Context, tabPosition: Int = 0) {
            val intent = Intent(context, VipTabActivity::class.java)
            intent.putExtra("tabPosition", tabPosition)
            context.startActivity(intent)
        }

    }

    /**
     * Index 0 must hold PayFragment and index 1 must hold SVipPayActivityVid, because addListener
     * casts by position.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private val tabTexts: List<String> = mutableListOf("VIP", "SVIP")

    /**
     * Every listener is removed first, so only the selected page receives payment callbacks. A
     * position other than 0 or 1 clears all listeners and registers none.
     */
    private fun addListener(position:Int){
        PayManage.getPayManage().removeAllListener()
        when (position) {
            0 -> {
                (fragments[0] as PayFragment).addPayListener()
            }
            1 -> {
                (fragments[1] as SVipPayActivityVid).addPayListener()
            }
        }
    }
    override fun initViews() {
        val tabPosition = intent.getIntExtra("tabPosition", 0)
        //添加Fragment
        fragments.add(PayFragment())
        fragments.add(SVipPayActivityVid())
        mBinding.mViewPager.setAdapter(TabPageTwoAdapter(this, fragments))

        //设置缓存的数量
        mBinding.mViewPager.setOffscreenPageLimit(2)
        TabLayoutMediator(mBinding.tabLayout, mBinding.mViewPager)
        { mTab: TabLayout.Tab, mPosition: Int ->
            mTab.text = tabTexts[mPosition]
        }.attach()

        mBinding.mViewPager.setCurrentItem(tabPosition)
        // Registration is posted to run 100 ms later instead of right away. For example,
        // start(context, 1) shows the SVIP page and then registers the listener of
        // SVipPayActivityVid.
        mBinding.mViewPager.postDelayed({
            addListener(tabPosition)
        }, 100)
    }

    override fun initData() {

    }

    override fun setListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This assumes TabLayout always passes a non-null tab.
                addListener(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the tab listeners stops tab callbacks from reaching addListener once the
        // activity is gone.
        mBinding.tabLayout.clearOnTabSelectedListeners()
    }
}
