/*
 * Lists saved collections in a vertical RecyclerView, opens a tapped row's URL in BrowserActivity,
 * and offers a one-item delete menu anchored to a row's more icon. The view model's collection
 * LiveData drives the list: initData subscribes first and then starts a database load. Each delete
 * drops the row locally and then reloads. setListener and initData both use the lateinit adapter,
 * so initViews has to have run before them.
 */
package com.hd.web.ui.collect.fragment.collect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hd.common.R
import com.hd.common.base.BaseMvvmFragment
import com.hd.db.model.collection.CollectionEntity
import com.hd.web.databinding.FragmentCollectionBinding
import com.hd.web.ui.browser.BrowserActivity
import com.lxj.xpopup.XPopup

/**
 * 收藏Fragment
 */
class CollectionFragment : BaseMvvmFragment<FragmentCollectionBinding, CollectionViewModel>() {

    lateinit var adapter: CollectionAdapter

    override fun initViews() {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = layoutManager
        adapter = CollectionAdapter()
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.setEmptyView(R.layout.common_empty_layout)
        // The empty view starts disabled so it stays hidden before the first load; the observer
        // turns it on when a load returns null or an empty list.
        mBinding.recyclerView.setEmptyViewEnabled(false)
    }

    override fun setListener() {
        mBinding.recyclerView.setOnItemClickListener { _, position ->
            BrowserActivity.start(requireContext(), adapter.mData[position].urlStr)
        }
        adapter.onItemClickMoreListener = object : CollectionAdapter.OnItemClickMoreListener {
            override fun onClick(v: View, item: CollectionEntity) {
                val actions = arrayOf("删除")
                XPopup.Builder(activity).hasShadowBg(false).atView(v)
                    .asAttachList(actions, intArrayOf()) { position, text ->
                        if (position == 0) {
                            // The menu has one entry, so position 0 is the delete action.
                            mViewModel.remove(item)
                            adapter.removeData(item)
                            // The reload posts a fresh list, and if that list is empty the
                            // observer shows the empty view.
                            mViewModel.getCollection()
                        }

                    }.show()
            }
        }
    }

    override fun initData() {
        mViewModel.collection.observe(this) {
            if (it != null && it.isNotEmpty())  {
                adapter.setData(it)
                adapter.notifyDataSetChanged()
            } else {
                mBinding.recyclerView.setEmptyViewEnabled(true)
                adapter.notifyDataSetChanged()
            }
        }
        mViewModel.getCollection()
    }

    companion object {

        /**
         * Each read of this property creates a new fragment instance.
         */
        val newFragment: CollectionFragment
            get() = CollectionFragment()
    }
}
