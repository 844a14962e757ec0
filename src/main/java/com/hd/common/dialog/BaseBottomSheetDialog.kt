/*
 * Base for bottom sheets whose ViewBinding type comes from the subclass's generic argument.
 * Construction creates the styled BottomSheetDialog, inflates the binding through reflection,
 * installs it as content, makes the sheet container transparent and shows it at once. dismiss
 * closes the sheet and drops it, so an instance is shown once.
 */
package com.hd.common.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hd.common.R
import com.hd.common.app.application
import com.hd.common.ext.saveAsUnChecked
import java.lang.reflect.ParameterizedType

abstract class BaseBottomSheetDialog<DB : ViewBinding> (activity: Activity){
    private var bottomSheetDialog: BottomSheetDialog? = null
    init {
        bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogStyle)
    }
    var binding: DB
    /**
     * This works only when the concrete class directly extends this one with a concrete binding
     * type. actualTypeArguments[0] is then that binding class, and its static
     * inflate(LayoutInflater) is called with an inflater from the application context.
     */
    init {
        // 通过泛型参数反射调用 inflate 创建 binding
        binding = ((javaClass.genericSuperclass as
                ParameterizedType).actualTypeArguments[0] as Class<*>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(this, application.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)!!
            .saveAsUnChecked()
        bottomSheetDialog!!.setContentView(binding.root)
        val window: Window = bottomSheetDialog!!.window!!
        // Clearing the Material sheet container's default background lets the layout's own
        // background and shape show through.
        val container = window.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        container.setBackgroundColor(activity.resources.getColor(android.R.color.transparent))
        bottomSheetDialog!!.show()

    }

    fun dismiss(){
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

}
