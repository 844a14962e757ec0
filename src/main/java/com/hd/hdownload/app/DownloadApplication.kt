package com.hd.hdownload.app

import android.app.Application
import com.hd.common.app.application

class DownloadApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mDownloadApplication = this
        application = this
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
