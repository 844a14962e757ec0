package com.hd.common.viewmodel

import androidx.lifecycle.ViewModel

/**
 *  ViewModel基类
 */
open class BaseViewModel : ViewModel()
