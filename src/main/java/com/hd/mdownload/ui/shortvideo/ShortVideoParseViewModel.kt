/*
 * An empty view model that only fills the view-model type parameter of the activity's base class.
 */
package com.hd.mdownload.ui.shortvideo

import com.hd.common.viewmodel.BaseViewModel

class ShortVideoParseViewModel : BaseViewModel() {
}
