package com.hd.hdownload.app

import com.hd.common.app.BaseApplication

class DownloadApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        mDownloadApplication = this
    }

    /**
     * 同意隐私协议后初始化需要用户授权的模块
     */
    fun argeePrivate() {
    }

    companion object {
        var mDownloadApplication: DownloadApplication? = null
    }
}
