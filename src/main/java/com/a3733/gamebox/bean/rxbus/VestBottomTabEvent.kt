package com.a3733.gamebox.bean.rxbus

/**
 * Asks the main screen to switch its bottom tab.
 */
class VestBottomTabEvent(val position: Int)
