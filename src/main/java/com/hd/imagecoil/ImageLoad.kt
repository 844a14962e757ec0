/*
 * Extension functions that hand a drawable resource, a Drawable or a URL string to Glide, which
 * loads it into the receiving ImageView. The URL variants show a gray ColorDrawable when loading
 * fails, and can also resize the result or round its corners. displayImageNoCache loads a URL past
 * both of Glide's caches, and ImageLoad.imageUrlToBitmap blocks until the image arrives and
 * reports the result through a callback.
 */
package com.hd.imagecoil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImg(@DrawableRes drawable: Int) {
    Glide.with(context)
            .load(drawable)
            .into(this)
}

fun ImageView.loadImg(drawable: Drawable) {
    Glide.with(context)
            .load(drawable)
            .into(this)
}

/**
 * override makes Glide decode to maxWidth by maxHeight pixels instead of the view's measured size.
 */
fun ImageView.loadImg(url: String, maxWidth: Int, maxHeight: Int) {
    val options = RequestOptions()
            .error(ColorDrawable(Color.GRAY))

    Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .apply(options)
            .into(this)
}

fun ImageView.loadImg(url: String) {
    val options = RequestOptions()
            .error(ColorDrawable(Color.GRAY))

    Glide.with(context)
            .load(url)
            .apply(options)
            .into(this)
}

fun ImageView.loadImg(url: String, radius: Int) {
    // The radius is in pixels and is applied as a transformation before the result is cached and
    // shown.
    val roundedCorners = RoundedCorners(radius)
    val options = RequestOptions()
            .transform(roundedCorners)
            .error(ColorDrawable(Color.GRAY))

    Glide.with(context)
            .load(url)
            .apply(options)
            .into(this)
}

/**
 * 不使用缓存加载图片
 */
fun ImageView.displayImageNoCache(url: String) {
    // skipMemoryCache together with DiskCacheStrategy.NONE makes every call fetch and decode the
    // URL again.
    Glide.with(context)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(this)
}

object ImageLoad {

    /**
     * 网络图片转 Bitmap：在调用线程上同步取图（调用方在 IO 线程，不可在主线程调用）
     */
    fun imageUrlToBitmap(path: String, context: Context, callback: ImageResultCallback<Bitmap>) {
        val bitmap = try {
            // submit().get() blocks the calling thread until the load finishes; any exception
            // becomes null, so it is reported as onError.
            Glide.with(context).asBitmap().load(path).submit().get()
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) callback.onSuccess(bitmap) else callback.onError("图片加载失败")
    }
}
