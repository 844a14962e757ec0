/*
 * Keeps activities in push order. pop removes the given activity wherever it sits, and top returns
 * the last one still held, throwing NoSuchElementException when the list is empty.
 */
package com.hd.common.manage

import android.app.Activity

/**
 *  Activity 栈管理
 */
object ActivityManager {

    private val activityStack = mutableListOf<Activity>()

    fun push(activity: Activity) {
        activityStack.add(activity)
    }

    fun pop(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * 栈顶 Activity
     */
    fun top(): Activity = activityStack.last()
}
