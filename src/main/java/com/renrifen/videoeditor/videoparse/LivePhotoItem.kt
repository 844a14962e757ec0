/*
 * Pairs a live photo's still image with its video string.
 */
package com.renrifen.videoeditor.videoparse

data class LivePhotoItem(val image:String,val video:String)
