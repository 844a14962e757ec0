/*
 * EditText that shows a clear icon at the end while it is focused and non-empty, and empties
 * itself when a tap ends on that icon. The text watcher and the focus listener both recompute the
 * icon.
 */
package com.hd.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.hd.common.R

/**
 *  带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds must be set because setCompoundDrawables uses them as given; !! throws if the icon
     * resource can't be loaded.
     */
    private val clearDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_delete_text)!!.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        setClearIconVisible(false)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                setClearIconVisible(hasFocus() && !s.isNullOrEmpty())
            }
        })
        setOnFocusChangeListener { _, hasFocus ->
            setClearIconVisible(hasFocus && !text.isNullOrEmpty())
        }
    }

    private fun setClearIconVisible(visible: Boolean) {
        // Only the right slot changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
            if (visible) clearDrawable else null, compoundDrawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // For the hit test, with width 600, paddingRight 20 and a 48 px icon, a release at x 532
        // or more clears the text.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x >= width - paddingRight - clearDrawable.intrinsicWidth
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
