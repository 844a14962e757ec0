/*
 * Loads, deletes and downloads play records. Loading and deleting run on the IO dispatcher against
 * the play record DAO, and a loaded list is posted to collection for the fragment to observe.
 * Downloads go through the shared M3U8FileDownloadManage and are skipped when a task for the same
 * URL already exists.
 */
package com.hd.web.ui.collect.fragment.playrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hd.common.app.getApplication
import com.hd.common.viewmodel.BaseViewModel
import com.hd.db.database.AppDatabase
import com.hd.db.model.playrecord.PlayRecordEntity
import com.hd.download.M3U8FileDownloadManage
import com.litu.common.utils.showToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayRecordViewModel : BaseViewModel() {
    /**
     * 播放记录列表
     */
    val collection: MutableLiveData<List<PlayRecordEntity>> by lazy {
        // Created on first access and holds no value until getCollection posts one.
        MutableLiveData()
    }

    /**
     * 获取播放记录列表
     */
    @JvmName("getCollection_2")
    fun getCollection() {
        // postValue is used because this runs off the main thread; observers receive the list on
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // 从数据库中获取播放记录的列表数据
            val all = AppDatabase.getInstance(getApplication()).playRecordEntityDao().getAll()
            // 将数据发送给collection对象
            collection.postValue(all)
        }
    }

    /**
     * 下载m3u8
     */
    @Synchronized
    fun downloadM3U8(item: PlayRecordEntity) {
        // The check is keyed on m3u8Url, so two records with the same URL share one task, and a
        // second tap only shows the toast.
        if (!M3U8FileDownloadManage.downloadManage.isDownloadTaskExists(item.m3u8Url)) {
            // 将下载任务放入 M3U8 文件下载管理器中进行处理。
            M3U8FileDownloadManage.downloadManage.downloadM3U8(item.name, item.m3u8Url)
            getApplication().showToast("下载中...")
        } else {
            getApplication().showToast("文件已存在...")
        }
    }

    /*
    * 删除
    * */
    fun remove(item: PlayRecordEntity) {
        // The caller gets no signal when the delete has finished.
        viewModelScope.launch(Dispatchers.IO) {
            //删除数据库中的数据
            AppDatabase.getInstance(getApplication()).playRecordEntityDao().delete(item)
        }
    }

}
