/*
 * Shared constants: folder names for locally cached files, the two media type codes, and a Baidu
 * search URL with its query parameters.
 */
package com.hd.common.constants

//缓存到本地的文件夹
const val FILE_DIRECTORY = "files"

const val FILE_VIDEOS = "videos"

const val FILE_M3U8 = "videoCache"

const val FILE_ROOM = "HdDownload"

const val MEDIA_TYPE_IMAGE = 0
const val MEDIA_TYPE_VIDEO = 1

const val BAIDU_SEARCH_URL =
    "https://www.baidu.com/from=844b/s?word=内容&t_kt=0&ie=utf-8&fm_kl=021394be2f&rsv_iqid=3390313920&rsv_t=d4f7D5tdu2sRMEdYDVoP4vVaewe27G9JcMqSCT%252FET4ovC6tRBtqZqorpdg&sa=ib&ms=1&rsv_pq=3390313920&tj=1"
