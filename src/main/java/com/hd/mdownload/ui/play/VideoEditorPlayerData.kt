/*
 * Carries a video's file path and display name between screens as a Parcelable, with both values
 * as nullable strings.
 */
package com.hd.mdownload.ui.play

import android.os.Parcel
import android.os.Parcelable

data class VideoEditorPlayerData(val filePath: String?,val videoName: String?) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, filePath then videoName; changing the order on
     * one side only would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(videoName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoEditorPlayerData> {
        override fun createFromParcel(parcel: Parcel): VideoEditorPlayerData {
            return VideoEditorPlayerData(parcel)
        }

        override fun newArray(size: Int): Array<VideoEditorPlayerData?> {
            return arrayOfNulls(size)
        }
    }

}
