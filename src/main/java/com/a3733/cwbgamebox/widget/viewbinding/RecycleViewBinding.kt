/*
 * Data-binding adapter that passes a bound list to the RecyclerView's adapter, which must be an
 * HMBaseAdapter.
 */
package com.a3733.cwbgamebox.widget.viewbinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.luhaoming.libraries.base.HMBaseAdapter

object RecycleViewBinding {

    @JvmStatic
    @BindingAdapter("submitList")
    fun submitList(view: RecyclerView, list: List<Any>?) {
        // If no adapter is attached yet, the list is dropped and nothing happens.
        view.adapter?.let {
            @Suppress("UNCHECKED_CAST")
            (it as HMBaseAdapter<Any>).addItems(list, true)
        }
    }

}
