/*
 * Adds nothing to BaseViewModel; it holds no state or methods.
 */
package com.hd.mdownload.ui.shortimage

import com.hd.common.viewmodel.BaseViewModel

class ShortImageParseViewModel : BaseViewModel() {

}
