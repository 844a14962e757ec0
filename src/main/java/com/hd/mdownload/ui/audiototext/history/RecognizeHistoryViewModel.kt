/*
 * Reads recognition records from VideoEditDBManage on the calling thread and publishes them
 * through historys. It deletes records by their source video URL.
 */
package com.hd.mdownload.ui.audiototext.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hd.common.viewmodel.BaseViewModel
import com.hd.mdownload.db.VideoEditDBManage
import com.hd.mdownload.model.RecognizeItem

class RecognizeHistoryViewModel : BaseViewModel() {
    val historys: LiveData<List<RecognizeItem>> get() = _historys

    private val _historys = MutableLiveData<List<RecognizeItem>>()
    fun fetchHistory() {
        _historys.value = VideoEditDBManage.getDBManage().recognizeList
    }

    /**
     * Keyed only by the source video URL. historys is not refreshed here; the fragment removes the
     * row itself.
     */
    fun del(item: RecognizeItem) {
        VideoEditDBManage.getDBManage().delRecognize(item.recognize_source_video_url)

    }


}
