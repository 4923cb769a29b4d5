/*
 * Keeps a local account store as Gson JSON in the "user_prefs" SharedPreferences. All accounts sit
 * under "users", the logged-in account is one object under "current_user", and each account's
 * claimed codes sit under "claimed_codes_" followed by its username. Every read parses the stored
 * JSON afresh, and every change reads, modifies and saves with apply, so callers never share a
 * list instance. Code lookups always go through the current user, so they return nothing when no
 * one is logged in.
 */
package com.a3733.gamebox.manager

import android.content.Context
import android.content.SharedPreferences
import com.a3733.gamebox.bean.HysClaimedRecord
import com.a3733.gamebox.bean.HysUser
import com.google.gson.Gson

class HysUserManager(private val context: Context) {
    
    private val prefs: SharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()
    
    companion object {
        private const val usersKey = "users"
        private const val currentUserKey = "current_user"
        private const val claimedCodesKey = "claimed_codes"
    }
    
    /**
     * Usernames match exactly and case-sensitively. A taken name returns false and leaves the
     * store unchanged.
     */
    fun register(username: String, password: String): Boolean {
        val users = getUsers()
        if (users.any { it.username == username }) {
            return false
        }
        users.add(HysUser(username, password))
        saveUsers(users)
        return true
    }
    
    /**
     * On success the matching account is copied into current_user. Failures leave any existing
     * session in place.
     */
    fun login(username: String, password: String): LoginResult {
        val users = getUsers()
        val user = users.find { it.username == username } ?: return LoginResult.UserNotFound
        if (user.password != password) return LoginResult.WrongPassword
        saveCurrentUser(user)
        return LoginResult.Success
    }
    
    fun logout() {
        prefs.edit().remove(currentUserKey).apply()
    }
    
    fun isLoggedIn(): Boolean = getCurrentUser() != null
    
    fun getCurrentUser(): HysUser? {
        val json = prefs.getString(currentUserKey, null) ?: return null
        return gson.fromJson(json, HysUser::class.java)
    }
    
    /**
     * Appends without checking for an existing record, so claiming the same item twice keeps both
     * records. It does nothing when logged out.
     */
    fun addClaimedCode(itemId: String, code: String) {
        val user = getCurrentUser() ?: return
        val codes = getClaimedCodes(user.username)
        codes.add(HysClaimedRecord(itemId, code, System.currentTimeMillis()))
        saveClaimedCodes(user.username, codes)
    }
    
    /**
     * Returns the code of the earliest stored record for the item, because find stops at the first
     * match.
     */
    fun getClaimedCode(itemId: String): String? {
        val user = getCurrentUser() ?: return null
        val codes = getClaimedCodes(user.username)
        return codes.find { it.gameId == itemId }?.code
    }
    
    fun hasClaimedCode(itemId: String): Boolean {
        val user = getCurrentUser() ?: return false
        return getClaimedCodes(user.username).any { it.gameId == itemId }
    }
    
    /**
     * Clears the session, the account and its codes in three separate commits, so a new account
     * that reuses the name starts with no codes.
     */
    fun deleteCurrentUser() {
        val user = getCurrentUser() ?: return
        val username = user.username
        prefs.edit().remove(currentUserKey).apply()
        val users = getUsers().filter { it.username != username }.toMutableList()
        saveUsers(users)
        prefs.edit().remove("${claimedCodesKey}_$username").apply()
    }
    
    /**
     * A missing key falls back to "[]", which gives an empty mutable list.
     */
    private fun getUsers(): MutableList<HysUser> {
        val json = prefs.getString(usersKey, "[]") ?: "[]"
        val type = object : com.google.gson.reflect.TypeToken<MutableList<HysUser>>() {}.type
        return gson.fromJson(json, type)
    }
    
    private fun saveUsers(users: List<HysUser>) {
        val json = gson.toJson(users)
        prefs.edit().putString(usersKey, json).apply()
    }
    
    fun saveCurrentUser(user: HysUser) {
        val json = gson.toJson(user)
        prefs.edit().putString(currentUserKey, json).apply()
    }
    
    fun getClaimedCodes(username: String): MutableList<HysClaimedRecord> {
        val json = prefs.getString("${claimedCodesKey}_$username", "[]") ?: "[]"
        val type = object : com.google.gson.reflect.TypeToken<MutableList<HysClaimedRecord>>() {}.type
        return gson.fromJson(json, type)
    }
    
    private fun saveClaimedCodes(username: String, codes: List<HysClaimedRecord>) {
        val json = gson.toJson(codes)
        prefs.edit().putString("${claimedCodesKey}_$username", json).apply()
    }
}
