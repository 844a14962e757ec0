package com.hd.imagecoil

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes

/*
 * The same loads as the ImageView extensions in ImageLoad.kt, for callers that pass the view.
 */
fun loadImg(imageView: ImageView, @DrawableRes drawable: Int) = imageView.loadImg(drawable)

fun loadImg(imageView: ImageView, drawable: Drawable) = imageView.loadImg(drawable)

fun loadImg(imageView: ImageView, url: String) = imageView.loadImg(url)

fun loadImg(imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
    imageView.loadImg(url, maxWidth, maxHeight)

fun loadImg(imageView: ImageView, url: String, radius: Int) = imageView.loadImg(url, radius)
