/*
 * Robolectric tests of how ApiDomain builds its base URLs: https URLs on the default portal
 * domain, http URLs on a stored custom domain, and host prefixes switched by the test modes. Each
 * test uses a new ApiDomain instance instead of the shared singleton.
 */
package com.a3733.gamebox.api

import com.a3733.gamebox.api.ApiDomain.TestMode
import com.a3733.gamebox.magic.SharedPreferMagic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiDomainTest {
    private val domain = ApiDomain()

    @Test
    fun defaultDomainGivesHttpsPortalUrls() {
        assertTrue(domain.isDefaultDomain)
        assertEquals("https://api.portal.example/", domain.apiUrl)
        assertEquals("https://hys.portal.example/", domain.hysUrl)
        assertEquals("https://u.portal.example/", domain.userUrl)
    }

    @Test
    fun customDomainGivesHttpUrlsOnItAndKeepsThemOnRefresh() {
        // Calling refreshDomain twice still gives single prefixes, so each refresh rebuilds the
        // URLs from the stored domain rather than adding to the previous ones.
        SharedPreferMagic.getInstance().setDomain("localhost:8080")
        domain.refreshDomain()
        domain.refreshDomain()
        assertFalse(domain.isDefaultDomain)
        assertEquals("http://hys.localhost:8080/", domain.hysUrl)
        // On a custom domain the API URL is the same as the "hys." URL.
        assertEquals("http://hys.localhost:8080/", domain.apiUrl)
        assertEquals("http://image.localhost:8080/", domain.imageUrl)
    }

    @Test
    fun testModesSwitchPrefixesUntilCleared() {
        // AA_TEST puts "aa" in front of the api and u prefixes, CC_TEST puts "cc" there instead,
        // and null returns to the plain prefixes. Only one mode is active at a time.
        domain.setTestMode(TestMode.AA_TEST)
        assertEquals("https://aaapi.portal.example/", domain.apiUrl)
        assertEquals("https://aau.portal.example/", domain.userUrl)
        assertTrue(domain.isAaTestMode && !domain.isCcTestMode)
        domain.setTestMode(TestMode.CC_TEST)
        assertEquals("https://ccapi.portal.example/", domain.apiUrl)
        assertTrue(domain.isCcTestMode && !domain.isAaTestMode)
        domain.setTestMode(null)
        assertEquals("https://api.portal.example/", domain.apiUrl)
        assertFalse(domain.isAaTestMode || domain.isCcTestMode)
    }
}
