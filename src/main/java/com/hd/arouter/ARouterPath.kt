package com.hd.arouter

// 模块一下载的
const val DOWNLOAD_ACTIVITY_HOME = "/download/activity/home"

// 模块二视频播放的
const val VIDEO_PLAYER_ACTIVITY = "/video/player/activity"

// 路径对应的页面
val ROUTE_ACTIVITIES = mapOf(
    DOWNLOAD_ACTIVITY_HOME to "com.hd.mdownload.DownloadActivity",
    VIDEO_PLAYER_ACTIVITY to "com.hd.web.ui.video.VideoPlayerActivity"
)
