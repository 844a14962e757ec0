/*
 * Callbacks for a history row: its more button and a tap on the row.
 */
package com.hd.mdownload.ui.audiototext.history

import android.view.View
import com.hd.mdownload.model.RecognizeItem

interface OnRecognizeHistoryItenListener {
    fun more(v: View, item: RecognizeItem, pos: Int)

    fun onItemClick(item: RecognizeItem)

}
