/*
 * Standalone bitmap helpers that share no state: they fetch and decode an image over HTTP, write a
 * bitmap to a file, rotate with a Matrix and snapshot a view.
 */
package com.hd.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 将URL转换为bitmap
 */
@Throws(IOException::class)
fun String.getBitmapFromURL(): Bitmap{
    val url = URL(this)
    val connection = url.openConnection() as HttpURLConnection
    connection.apply {
        doInput = true
        connect()
    }
    val input: InputStream = connection.getInputStream()
    val bitmap = BitmapFactory.decodeStream(input)
    input.close()
    // If the stream is not a decodable image, decodeStream yields null and the !! throws a
    // NullPointerException.
    return bitmap!!
}


/**
 * 保存图片到本地
 */
fun Bitmap.saveBitmap(outPath:String,compressFormat:Bitmap.CompressFormat):String{
    try {
        val f = File(outPath)
        FileOutputStream(f).use { out ->
            compress(compressFormat, 100, out)
            out.flush()
        }
        return f.path
    } catch (e: Exception) {
        Exception(e.message)
        return ""
    }
}

/**
 * 图片旋转
 */
fun rotateBitmap(origin: Bitmap?, alpha: Float): Bitmap? {
    if (origin == null) {
        return null
    }
    val width = origin.width
    val height = origin.height
    val matrix = Matrix()
    matrix.setRotate(alpha)
    val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
    // When createBitmap hands back the source itself, it must not be recycled. Otherwise the
    // origin is recycled and callers must stop using it.
    if (newBM == origin) {
        return newBM
    }
    origin.recycle()
    return newBM
}

/**
 * 将自定义view转换为bitmap
 */
fun View.createBitmapFromView(): Bitmap {
    // An ImageView with a BitmapDrawable returns that drawable's own bitmap, not a copy, so
    // recycling the result affects the view.
    if (this is ImageView) {
        drawable?.let {
            if (it is BitmapDrawable) {
                return it.bitmap
            }
        }
    }
    clearFocus()
    val bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).run {
        draw(this)
        setBitmap(null)
    }
    return bitmap
}
