/*
 * Activity base that fills mViewModel in onCreate from the class's second type argument.
 */
package com.hd.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 *  MVVM-Activity基类：在数据驱动基类上按第二个泛型参数创建 ViewModel
 */
abstract class BaseMvvmActivity<DB : ViewBinding, VM : ViewModel> : BaseDataBindActivity<DB>() {

    lateinit var mViewModel: VM

    override fun onCreate() {
        mViewModel = createViewModel()
    }
}

/**
 * 通过直接父类的第二个泛型参数反射创建 ViewModel
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(): VM {
    // Only the direct superclass's arguments are read, so a class declared as
    // BaseMvvmActivity<PlayBinding, PlayViewModel> gets PlayViewModel, while an intermediate
    // generic subclass makes this cast fail.
    val type = javaClass.genericSuperclass as ParameterizedType
    return ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
}
