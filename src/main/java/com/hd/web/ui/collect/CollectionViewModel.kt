package com.hd.web.ui.collect

import com.hd.common.viewmodel.BaseViewModel

/**
 * 收藏ViewModel
 */
class CollectionViewModel : BaseViewModel()
