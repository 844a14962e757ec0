/*
 * Shows the recognition history list. initViews builds a vertical RecyclerView with dividers and
 * the adapter, initData asks the view model to load records, and setListener observes historys to
 * fill the list or show an empty hint. The more-button popup deletes a record from storage through
 * the view model and drops its row from the adapter. Tapping a row opens LikeExtractRecordActivity
 * for that record. The observer and the listener dereference the adapter, so initViews must run
 * before them.
 */
package com.hd.mdownload.ui.audiototext.history

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.view.EmptyConfig
import com.hd.mdownload.databinding.FragmentRecognizeHistoryBinding
import com.hd.mdownload.enums.RecognizeType
import com.hd.mdownload.model.RecognizeItem
import com.hd.mdownload.ui.audiototext.historydetail.LikeExtractRecordActivity

class RecognizeHistoryFragment : BaseMvvmFragment<FragmentRecognizeHistoryBinding, RecognizeHistoryViewModel>() {
    var adapter: RecognizeHistoryAdapter?=null
    override fun initViews() {
        val layoutManager = LinearLayoutManager(requireActivity().application)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.mListView.layoutManager = layoutManager
        mBinding.mListView.addItemDecoration(
            DividerItemDecoration(
                requireActivity().application,
                DividerItemDecoration.VERTICAL
            )
        )
        adapter = RecognizeHistoryAdapter()
        mBinding.mListView.adapter = adapter
    }

    override fun initData() {
        mViewModel.fetchHistory()
    }

    override fun setListener() {
        // A non-empty list replaces the adapter data and redraws every row. An empty list only
        // shows the hint and leaves any rows already on screen.
        mViewModel.historys.observe(this) {
            if (it.size > 0) {
                adapter!!.setData(it)
                adapter!!.notifyDataSetChanged()
            } else {
                mBinding.mEmptyLayout.showHint(
                    EmptyConfig.createNewInstance(
                        "暂无记录!",
                        com.hd.common.R.mipmap.empty_data
                    )
                )
            }
        }
        adapter?.mOnRecognizeHistoryItenListener = object : OnRecognizeHistoryItenListener {
            override fun more(v: View, item: RecognizeItem, pos: Int) {
                //更多操作
                val menu = PopupMenu(requireActivity(), v)
                menu.inflate(com.hd.mdownload.R.menu.menu_recognze_item)
                menu.show()
                // Any menu item triggers the delete. Returning false reports the click as not
                // consumed.
                menu.setOnMenuItemClickListener {
                    mViewModel.del(item)
                    // pos is the bind-time index passed from the adapter.
                    adapter?.removeData(pos)
                    false
                }
            }

            override fun onItemClick(item: RecognizeItem) {
                // Both branches open the same detail screen with the item.
                if (item.recognize_type === RecognizeType.local) {
                    LikeExtractRecordActivity.start(requireActivity(), item)
                } else {
                    LikeExtractRecordActivity.start(requireActivity(), item)
                }
            }


        }

    }
}
