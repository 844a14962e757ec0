/*
 * Fragment counterpart of BaseMvvmActivity: onCreate fills mViewModel through the same reflection
 * on the direct superclass's second type argument.
 */
package com.hd.common.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 *  MVVM-Fragment基类：在数据驱动基类上按第二个泛型参数创建 ViewModel
 */
abstract class BaseMvvmFragment<DB : ViewBinding, VM : ViewModel> : BaseDataBindFragment<DB>() {

    lateinit var mViewModel: VM

    override fun onCreate() {
        mViewModel = createViewModel()
    }
}
