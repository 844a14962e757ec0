/*
 * Numeric codes stored for a plan's length and for the paying device's type.
 */
package com.renrifen.frameworks.vip

/**
 * 会员常量：SVIP 套餐类型与设备类型（表 vid_link_vip_record 的 payVipType、deviceType）
 */
object VipConstant {
    const val PAY_VIP_TYPE_MONTH = 1
    const val PAY_VIP_TYPE_QUARTER = 2
    const val PAY_VIP_TYPE_YEAR = 3

    const val DEVICE_TYPE_ANDROID = 1
}
