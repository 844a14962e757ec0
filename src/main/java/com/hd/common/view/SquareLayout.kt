/*
 * RelativeLayout measured with its width spec in both directions, so a width of exactly 300 px
 * also fixes the height at 300 px.
 */
package com.hd.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 *  高度等于宽度的布局
 */
class SquareLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
