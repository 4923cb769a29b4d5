/*
 * Robolectric tests that HysMainActivity, on start, refreshes the stored user from the backend
 * using the saved token, and logs the user out when the backend rejects that token.
 */
package com.a3733.gamebox.ui

import com.a3733.gamebox.api.BackendRule
import com.a3733.gamebox.api.BackendRule.Companion.waitUntil
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.magic.UserMagic
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HysMainActivityUserTest {
    @get:Rule
    val backend = BackendRule()

    private fun startWithToken(token: String) {
        // The stored user holds only a token; starting the main screen makes it fetch the user for
        // that token.
        UserMagic.getInstance().setUser(Gson().fromJson("{\"token\":\"$token\"}", BeanUser::class.java))
        Robolectric.buildActivity(HysMainActivity::class.java).setup()
    }

    @Test
    fun knownTokenLoadsTheUserAndAnErrorClearsIt() {
        startWithToken("token-10001")
        // The backend maps "token-10001" to user id 10001.
        assertTrue(waitUntil { UserMagic.getInstance().userId == "10001" })

        startWithToken("token-expired")
        // An expired token returns an error, which clears the login.
        assertTrue(waitUntil { !UserMagic.getInstance().isLoggedIn })
    }
}
