package com.hd.imagecoil

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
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
 * Width and height are passed to Glide's override, so the decoded bitmap is sized to them rather
 * than to the view.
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
    // A failed load leaves a plain gray drawable in the view instead of the previous image.
    val options = RequestOptions()
            .error(ColorDrawable(Color.GRAY))

    Glide.with(context)
            .load(url)
            .apply(options)
            .into(this)
}

// The rounded-corner transformation is created but not applied to the request.
fun ImageView.loadImg(url: String, radius: Int) {
    // RoundedCorners is built here but never added to options, so the image loads with square
    // corners.
    val roundedCorners = RoundedCorners(radius)
    val options = RequestOptions()
            .error(ColorDrawable(Color.GRAY))

    Glide.with(context)
            .load(url)
            .apply(options)
            .into(this)
}
