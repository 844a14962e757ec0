/*
 * VideoView that skips aspect-ratio sizing: with a zero preferred size, getDefaultSize returns the
 * offered size under EXACTLY or AT_MOST, so the video fills its parent's space.
 */
package com.hd.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 *  铺满父布局的 VideoView
 */
class FullVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
    }
}
