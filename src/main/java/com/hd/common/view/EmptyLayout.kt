/*
 * Frame that inflates the empty-data layout into itself. showHint sets the image and the text from
 * an EmptyConfig and makes the frame visible; nothing here hides it again.
 */
package com.hd.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.hd.common.R

/**
 *  空数据布局
 */
class EmptyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this, true)
    }

    fun showHint(config: EmptyConfig) {
        findViewById<ImageView>(R.id.imageNoData).setImageResource(config.icon)
        findViewById<TextView>(R.id.textHint).text = config.text
        visibility = VISIBLE
    }
}
