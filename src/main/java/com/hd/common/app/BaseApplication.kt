/*
 * Application subclass that, after the platform onCreate, stores itself in both mApplication and
 * application; both stay null until then.
 */
package com.hd.common.app

import android.app.Application

/**
 * 应用基类：保存全局 Application
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mApplication = this
        application = this
    }

    companion object {
        @JvmField
        var mApplication: Application? = null
    }
}
