/*
 * A Robolectric test that HttpApi reports a failed connection to its ResponseListener through onNg
 * with the network error code.
 */
package com.a3733.gamebox.api

import com.a3733.gamebox.bean.JBeanUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpApiTest {
    @get:Rule
    val backend = BackendRule()
    /**
     * Holds the error code and message from the last onNg call; it stays null until a failure
     * arrives.
     */
    private var ng: Pair<Int, String>? = null
    private val listener = object : ResponseListener<JBeanUser>() {
        override fun onOk(bean: JBeanUser) {}

        override fun onNg(errCode: Int, errMsg: String) {
            ng = errCode to errMsg
        }
    }

    @Test
    fun unreachableServerReachesOnNg() {
        // With the server stopped the request cannot connect, so the listener must receive
        // HttpApi.CODE_NETWORK.
        backend.server.stop()
        HttpApi.getInstance().getUserInfo(false, null, listener)
        assertTrue(BackendRule.waitUntil { ng != null })
        assertEquals(HttpApi.CODE_NETWORK, ng!!.first)
    }
}
