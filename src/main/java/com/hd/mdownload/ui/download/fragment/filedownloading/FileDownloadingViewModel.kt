/*
 * Exposes download-task lists to the UI as LiveData and passes removals to the shared
 * FileDownloadManage.downloadManage. getDownloadingList fills downloadingList with the tasks that
 * are not yet complete. removeDownloadById calls the manager directly, while removeDownloadByPath
 * runs inside viewModelScope.
 */
package com.hd.mdownload.ui.download.fragment.filedownloading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hd.common.viewmodel.BaseViewModel
import com.hd.download.FileDownloadManage
import com.ixuea.android.downloader.domain.DownloadInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileDownloadingViewModel : BaseViewModel() {
  val downloadingList: MutableLiveData<List<DownloadInfo>> = MutableLiveData()

  val downloadCompleteList: MutableLiveData<List<DownloadInfo>> = MutableLiveData()

  fun removeDownloadById(id: String){
    FileDownloadManage.downloadManage.remove(id)
  }

  fun removeDownloadByPath(path: String){
    // Launched in viewModelScope, so the removal is cancelled if the ViewModel is cleared first.
    viewModelScope.launch(Dispatchers.Main ) {
      FileDownloadManage.downloadManage.removeDownloadByPath(path)
    }
  }

  fun getDownloadingList() {
    viewModelScope.launch {
      val list = FileDownloadManage.downloadManage.getAllNotCompleteTask()
      // postValue sends the list to observers on the main thread.
      downloadingList.postValue(list)
    }
  }
}
