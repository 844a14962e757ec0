/*
 * Screen that shows three download fragments (completed, video downloading, file downloading) in a
 * ViewPager with tab titles. initViews builds the pages and opens the tab named by the
 * "tabPosition" extra, setListener wires up page changes and the back button, and initData loads a
 * banner. When tab 0 is selected its badge is hidden and the completed list is refreshed;
 * updateSubscript puts a dot back on that tab. onDestroy clears the fragment list and detaches the
 * page listener.
 */
package com.hd.mdownload

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hd.common.adapter.TabPagerAdapter
import com.hd.common.base.BaseDataBindActivity
import com.hd.mdownload.databinding.ActivityDownloadTabBinding
import com.hd.mdownload.ui.download.fragment.complete.DownloadCompleteFragment
import com.hd.mdownload.ui.download.fragment.filedownloading.FileDownloadingFragment
import com.hd.mdownload.ui.download.fragment.videodownloading.VideoDownloadingFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class DownloadActivity : BaseDataBindActivity<ActivityDownloadTabBinding>() {
    /**
     * The list index is the tab index, and onPageSelected casts fragments[0] to
     * DownloadCompleteFragment, so the completed fragment must stay first.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    override fun initViews() {
        val tabPosition = intent.getIntExtra("tabPosition", 0)
        fragments.add(DownloadCompleteFragment.getNewFragment())
        fragments.add(VideoDownloadingFragment.getNewFragment())
        fragments.add(FileDownloadingFragment.getNewFragment())

        // Titles come from the download_tab array in the same order as the fragments were added.
        val strings: Array<String> = resources.getStringArray(R.array.download_tab)
        val titleArray: MutableList<String> = strings.toMutableList()
        val adapter = TabPagerAdapter(supportFragmentManager, fragments, titleArray)
        mBinding.mViewPager.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.mViewPager)
        // This is set after the adapter is attached, so the index refers to the pages built above.
        mBinding.mViewPager.currentItem = tabPosition
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        mBinding.mViewPager.offscreenPageLimit = 3

    }

    override fun setListener() {
        mBinding.mViewPager.addOnPageChangeListener(mOnPageChangeListener)
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    override fun initData() {
        loadBanner(mBinding.linearAd)
    }

    private val mOnPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Only the completed tab reacts to selection; the other positions do nothing.
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    mBinding.tabLayout.hideMsg(0)
                    (fragments[0] as DownloadCompleteFragment).updateList()
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Works together with hideMsg(0) in onPageSelected: the dot stays until the user opens tab 0.
     */
    fun updateSubscript() {
        mBinding.tabLayout.showDot(0)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, tabPosition: Int = 0) {
            context.startActivity(
                Intent(context, DownloadActivity::class.java).run {
                    putExtra("tabPosition", tabPosition)
                }
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
        mBinding.mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
    }
}
