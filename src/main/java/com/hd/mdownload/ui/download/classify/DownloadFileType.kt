/*
 * Categories a completed-download list can be filtered by, each with a Chinese display label.
 * local means on-device videos rather than downloads.
 */
package com.hd.mdownload.ui.download.classify

enum class DownloadFileType(val downloadName: String) {

    /**
     * 图片
     */
    image("图片"),

    /**
     * 视频
     */
    video("视频"),

    /**
     * 音乐
     */
    audio("音乐"),

    /**
     * 应用软件
     */
    app("应用软件"),

    /**
     * 文档
     */
    word("文档"),

    /**
     * 其它
     */
    other("其它"),
    /**
     * 本地视频
     */
    local("本地视频")
}
