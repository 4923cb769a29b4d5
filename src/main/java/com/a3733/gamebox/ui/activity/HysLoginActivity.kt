/*
 * Provides a local login and registration form backed by HysUserManager. Both buttons read the
 * trimmed username and password, show errors inline under the fields, and call login or register.
 * Login also requires the agreement checkbox; when it is unchecked, a privacy dialog appears, and
 * accepting it ticks the box and retries login. Registration only enforces a six-character minimum
 * and reports a taken name, leaving the user to log in afterwards. Links in the agreement text
 * open in WebViewActivity.
 */
package com.a3733.gamebox.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView

import cn.luhaoming.libraries.util.ToastUtils

import com.a3733.gamebox.R
import com.a3733.gamebox.api.ApiUrl
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.manager.LoginResult
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.util.URLSpanUtil
import com.a3733.gamebox.widget.dialog.UserPrivacyDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class HysLoginActivity : QksyBaseActivity() {

    private lateinit var qksyUserManager: HysUserManager

    private lateinit var etUsername: TextInputEditText
    private lateinit var etPassword: TextInputEditText
    private lateinit var btnLogin: Button
    private lateinit var btnRegister: Button
    private lateinit var btnBack: ImageButton
    private lateinit var tvUsernameError: TextView
    private lateinit var tvPasswordError: TextView
    private lateinit var cbCheck: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_hys)
        setupToolbar("登录/注册", false)

        qksyUserManager = HysUserManager(this)
        bindViews()
        bindListeners()
    }

    private fun bindViews() {
        etUsername = findViewById(R.id.et_username_qksy)
        etPassword = findViewById(R.id.et_password_qksy)
        btnLogin = findViewById(R.id.btn_login_qksy)
        btnRegister = findViewById(R.id.btn_register_qksy)
        btnBack = findViewById(R.id.btn_back_qksy)
        tvUsernameError = findViewById(R.id.tv_username_error_qksy)
        tvPasswordError = findViewById(R.id.tv_password_error_qksy)
        cbCheck = findViewById(R.id.cbCheck)

        // The string resource is a format template filled with the user agreement and privacy
        // policy URLs, then parsed as HTML so the links become spans.
        val str = getString(R.string.by_logging_in_you_have_agreed)
            .format(ApiUrl.App.getUserAgreementUrl(), ApiUrl.App.getPrivacyPolicyUrl())
        cbCheck.text = Html.fromHtml(str)
        // Starts unchecked on each creation, so consent has to be given again every time the
        // screen opens.
        cbCheck.isChecked = false
        // The URL of a tapped link arrives in this callback and is opened in the in-app web page.
        URLSpanUtil.process(cbCheck, -104960, false) { url ->
            openWebPage(url)
        }
    }

    private fun openWebPage(s: String) {
        WebViewActivity.start(this, s)
    }

    private fun bindListeners() {
        btnBack.setOnClickListener { onBackClick(it) }
        btnLogin.setOnClickListener { onLoginClick(it) }
        btnRegister.setOnClickListener { onRegisterClick(it) }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLoginClick(view: View) {
        attemptLogin()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRegisterClick(view: View) {
        attemptRegister()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun clearErrors() {
        tvUsernameError.visibility = View.GONE
        tvPasswordError.visibility = View.GONE
    }

    /**
     * The color is set on every call because showSuccessHint reuses this same view in green.
     */
    private fun showUsernameError(message: String) {
        tvUsernameError.text = message
        tvUsernameError.visibility = View.VISIBLE
        tvUsernameError.setTextColor(getColor(R.color.error_color))
    }

    private fun showSuccessHint(message: String) {
        tvUsernameError.text = message
        tvUsernameError.visibility = View.VISIBLE
        tvUsernameError.setTextColor(Color.GREEN)
        KeyboardUtils.hideSoftInput(window)
    }

    private fun showPasswordError(message: String) {
        tvPasswordError.text = message
        tvPasswordError.visibility = View.VISIBLE
    }

    /**
     * Checks run in order: empty username, empty password, then agreement, and only the first
     * failure is shown. Trimming makes an all-space field count as empty and makes " abc " equal
     * to "abc".
     */
    private fun attemptLogin() {
        clearErrors()

        val username = etUsername.text.toString().trim()
        val password = etPassword.text.toString().trim()

        if (username.isEmpty()) {
            showUsernameError("账号不能为空")
            return
        }
        if (password.isEmpty()) {
            showPasswordError("密码不能为空")
            return
        }
        if (!cbCheck.isChecked) {
            showPrivacyDialog()
            return
        }

        // Success closes the screen, and each of the other two results puts its error under the
        // field it concerns.
        when (val result = qksyUserManager.login(username, password)) {
            is LoginResult.Success -> {
                ToastUtils.show(this, "登录成功")
                finish()
            }
            is LoginResult.UserNotFound -> showUsernameError("账号不存在或未注册")
            is LoginResult.WrongPassword -> showPasswordError("密码错误")
        }
    }

    private fun showPrivacyDialog() {
        val dialog = UserPrivacyDialog(this)
        dialog.setOnUserChoose { choose ->
            onPrivacyChoose(choose)
        }
        dialog.show()
    }

    /**
     * Declining does nothing and leaves the box unchecked. Accepting re-runs attemptLogin, which
     * reads the fields again, so edits made meanwhile are used.
     */
    private fun onPrivacyChoose(choose: Boolean) {
        if (choose) {
            cbCheck.isChecked = true
            attemptLogin()
        }
    }

    private fun attemptRegister() {
        clearErrors()

        val username = etUsername.text.toString().trim()
        val password = etPassword.text.toString().trim()

        if (username.isEmpty()) {
            showUsernameError("账号不能为空")
            return
        }
        if (password.isEmpty()) {
            showPasswordError("密码不能为空")
            return
        }
        // The length counts the trimmed text, so "12345 " becomes five characters and is rejected.
        // Login applies no such length check.
        if (password.length < 6) {
            showPasswordError("密码长度不能少于6位")
            return
        }

        // Any false result from register is reported as the name already being taken.
        if (qksyUserManager.register(username, password)) {
            // Registration does not log in and keeps the fields filled, so the user can press
            // login next.
            showSuccessHint("注册成功，请登录")
        } else {
            showUsernameError("该账号已被注册")
        }
    }
}
