/*
 * Carries a video's play URL, title and online URL as a Parcelable. The parcel constructor reads
 * the three nullable strings in the same order that writeToParcel writes them, so the two must
 * change together.
 */
package com.hd.web.ui.video

import android.os.Parcel
import android.os.Parcelable

data class VideoPlayerData(
  val playUrl: String?, //播放地址
  val videoTitle: String?,  //视频标题
  val videoOnlineUrl: String?  //在线地址
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(playUrl)
    parcel.writeString(videoTitle)
    parcel.writeString(videoOnlineUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR turns it into the static CREATOR field that Android looks up when
   * unparcelling.
   */
  companion object CREATOR : Parcelable.Creator<VideoPlayerData> {
    override fun createFromParcel(parcel: Parcel): VideoPlayerData {
      return VideoPlayerData(parcel)
    }

    override fun newArray(size: Int): Array<VideoPlayerData?> {
      return arrayOfNulls(size)
    }
  }
}
