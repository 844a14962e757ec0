/*
 * Shows stored play records in a vertical list and lets the user open, download or delete one.
 * setListener dereferences the lateinit adapter, so it relies on initViews having created the
 * adapter first, or it throws. initData observes the ViewModel's collection and then triggers the
 * first load. Every load, including the reload after a delete, reaches the list through that
 * observer, which refreshes the adapter. Row taps open the record's likeUrl in BrowserActivity,
 * and the more icon opens an attached menu with download and delete actions.
 */
package com.hd.web.ui.collect.fragment.playrecord

import androidx.recyclerview.widget.LinearLayoutManager

import com.hd.common.R
import com.hd.common.base.BaseMvvmFragment
import com.hd.web.databinding.FragmentCollectionBinding
import com.hd.web.ui.browser.BrowserActivity
import com.lxj.xpopup.XPopup

/**
 * 播放记录
 */
class PlayRecordFragment : BaseMvvmFragment<FragmentCollectionBinding, PlayRecordViewModel>() {
    companion object {
        /**
         * Returns a fresh instance with no arguments set.
         */
        fun getNewFragment() = PlayRecordFragment()
    }

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PlayRecordAdapter

    override fun initViews() {
        // 创建一个用于RecyclerView的线性布局管理器，设置其方向为垂直
        val lm = LinearLayoutManager(requireContext())
        lm.orientation = LinearLayoutManager.VERTICAL
        // 将该布局管理器设置给绑定视图中的RecyclerView
        mBinding.recyclerView.layoutManager = lm
        // 创建一个适用于该RecyclerView的适配器实例
        adapter = PlayRecordAdapter()
        // 将该适配器设置给绑定视图中的RecyclerView
        mBinding.recyclerView.adapter = adapter
        //设置显示空视图
        mBinding.recyclerView.setEmptyView(R.layout.common_empty_layout)
        //设置隐藏空视图
        mBinding.recyclerView.isEmptyViewEnabled = false
    }

    override fun setListener() {
        // 为RecyclerView设置条目点击事件监听器
        mBinding.recyclerView.setOnItemClickListener { view, position ->
            // 在点击事件中，启动BrowserActivity打开该记录的链接
            BrowserActivity.start(requireContext(), adapter.mData[position].likeUrl)
        }
        // 设置点击更多事件
        adapter.onItemClickMoreListener = PlayRecordAdapter.OnItemClickMoreListener { v, item ->
            val actions = arrayOf("下载", "删除")
            // 在点击的视图处显示操作列表
            XPopup.Builder(activity).hasShadowBg(false).atView(v)
                .asAttachList(actions, intArrayOf()) { position, text ->
                    if (position == 0) {
                        // 选择 "下载"，调用ViewModel进行下载
                        mViewModel.downloadM3U8(item)
                    } else if (position == 1) {
                        // 选择 "删除"，从ViewModel中删除该项目，并从适配器中移除
                        mViewModel.remove(item)
                        adapter.removeData(item) // 从适配器中移除
                        // Reloads from the database; the observer then hands the result to the
                        // adapter.
                        mViewModel.getCollection() // 重新加载数据
                    }
                }.show()
        }
    }

    // 初始化数据的函数，用于从ViewModel中获取数据并更新适配器中的数据
    override fun initData() {
        // 当collection的值发生变化时，会执行下列的观察者方法(进行实时更新)
        mViewModel.collection.observe(this) {
            // Only a null or empty result turns the empty view on, and nothing here turns it off
            // again; a non-empty result replaces the adapter's data.
            if (!it.isNullOrEmpty()) {
                // 设置适配器的数据源，并通知适配器进行更新
                adapter.setData(it)
                adapter.notifyDataSetChanged()
            } else {
                mBinding.recyclerView.isEmptyViewEnabled = true
                adapter.notifyDataSetChanged()
            }
        }
        // First load; its result reaches the observer registered just above.
        mViewModel.getCollection()
    }


}
