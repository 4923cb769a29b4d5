package com.tencent.qqminisdk.event

/**
 * A QQ / WeChat authorisation's result: 1 granted, 2 failed, 3 cancelled, 4 refused.
 */
class QQMiniGameLoginResultEvent(val result: Int)
