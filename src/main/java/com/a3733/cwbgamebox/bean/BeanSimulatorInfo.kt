package com.a3733.cwbgamebox.bean

/**
 * The cloud plugin that the backend offers: where to download it and its version code.
 */
data class BeanSimulatorInfo(val down_url: String? = null, val version: Long? = null)
