/*
 * Outcomes of a login attempt, returned by HysUserManager.login.
 */
package com.a3733.gamebox.manager

sealed class LoginResult {
    object Success : LoginResult()
    object UserNotFound : LoginResult()
    object WrongPassword : LoginResult()
}
