/*
 * Models a JBeanBase response carrying an optional list of floating image ads.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.JBeanBase

data class BeanFloatingImageAdData(val data: DataBean? = null) : JBeanBase() {

    data class DataBean(val list: List<BeanFloatingImageAd>? = null)

    /**
     * Only scale has neither a default nor a nullable type, so each construction must supply it;
     * show_frequency defaults to 1.
     */
    data class BeanFloatingImageAd(
        val id: String? = null,
        val text1: String? = null,
        val bg_img_url: String? = null,
        val scale: Double,
        val close_btn_color: String? = null,
        val show_frequency: Int = 1,
        val action: BeanAction? = null
    )
}
