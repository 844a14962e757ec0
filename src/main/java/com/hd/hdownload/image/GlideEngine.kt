/*
 * Plugs the picture selector's ImageEngine interface into the loadImg helper, so album covers,
 * grid cells and previews all load through it. Pausing and resuming requests do nothing.
 */
package com.hd.hdownload.image

import android.content.Context
import android.widget.ImageView
import com.hd.imagecoil.loadImg
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideEngine: ImageEngine {


    override fun pauseRequests(context: Context?) {

    }

    override fun resumeRequests(context: Context?) {

    }

    override fun loadAlbumCover(
        context: Context?,
        url: String?,
        imageView: ImageView?
    ) {
        if (imageView != null) {
            // A null image view skips the load, but a null url throws NullPointerException.
            loadImg(imageView,url!!)
        }
    }

    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (imageView != null) {
            loadImg(imageView,url!!)
        }
    }

    override fun loadImage(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        // This overload checks the context instead of the view and passes maxWidth and maxHeight
        // through; both view and url must be non-null.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            loadImg(imageView!!, url!!,maxWidth,maxHeight)
        }
    }

    override fun loadGridImage(
        context: Context?,
        url: String?,
        imageView: ImageView?
    ) {

        if (imageView != null) {
            loadImg(imageView,url!!)
        }

    }
}
