/*
 * Holds the Android permission name arrays requested together and the Chinese rationale and
 * refusal prompts shown around those requests.
 */
package com.lantarel.wu.permission

object PermissionConstant {
    /**
     * Declared var, so callers can replace these arrays at runtime.
     */
    var PERMISSION_SDCARD =
        arrayOf("android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE")
    var PERMISSION_WRITE_SDCARD = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
    val PERMISSION_SDCARD_MESSAGE = "需要申请文件权限，用于读取本机视频文件进行选择编辑"
    /**
     * The %s slot is filled by String.format before the prompt is shown.
     */
    val PERMISSION_SDCARD_TASK_REFUSE_MESSAGE = "禁止%s的【文件写入权限】后将会出现无法选择文件编辑保存的问题，是否前往设置中开启【文件权限】"

    val PERMISSION_WRITE_SDCARD_MESSAGE = "需要申请文件写入权限，用于保存文件"
    val PERMISSION_SDCARD_WRITE_VIDEO_MESSAGE = "需要申请文件写入权限，用于保存视频"
    val PERMISSION_WRITE_SDCARD_TASK_REFUSE_MESSAGE = "禁止%s的【文件写入权限】后将会出现无法保存文件的问题，是否前往设置中开启【文件写入权限】"

    val PERMISSION_VIDEO_MESSAGE = "需要申请视频权限，用于读取本机视频文件进行播放"
    val PERMISSION_VIDEO_REFUSE_MESSAGE = "禁止%s的【视频权限】后将会出现无法选择视频播放的问题，是否前往设置中开启【视频权限】"
}
