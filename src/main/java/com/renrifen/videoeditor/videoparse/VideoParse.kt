package com.renrifen.videoeditor.videoparse

/**
 * 短视频解析实体
 */
data class VideoParse(val title:String,
                      val cover:String,var video:String,  /**原视频*/
                      val video4k:String,
                      var images:List<String>,
                      val live_photo:List<LivePhotoItem>, /***live_photo模式图集*/
                      val url:String, /**原视频*/
                      val pics:List<String>)
