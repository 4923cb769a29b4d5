/*
 * Profile screen with a nickname header and rows for privacy policy, user agreement, feedback,
 * about us and settings. onInitView creates the user manager, moves the avatar down by the status
 * bar height plus 30dp, and wires the row taps, each throttled to one per second. onResume
 * rewrites the nickname every time the screen shows, so it changes after returning from login.
 * refreshNickname reads the lateinit userManager, so it needs onInitView to have run first.
 */
package com.a3733.gamebox.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.luhaoming.libraries.util.ActivityUtils
import cn.luhaoming.libraries.util.DisplayUtils
import cn.luhaoming.libraries.util.ViewUtil
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.cwbgamebox.ui.mine.FeedBackActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.api.ApiUrl
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.databinding.FragmentHysMainMineBinding
import com.a3733.gamebox.ui.activity.HysLoginActivity
import com.a3733.gamebox.ui.activity.HysSettingsActivity
import com.a3733.gamebox.ui.etc.AboutUsActivity
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult", "UseCompatLoadingForDrawables")
class HysMainMineFragment : BaseVBFragment<FragmentHysMainMineBinding>() {

    lateinit var userManager: HysUserManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_hys_main_mine
    }

    override fun onInitView(view: View?, group: ViewGroup?, bundle: Bundle?) {
        userManager = HysUserManager(requireContext())
        // The offset is the status bar height plus 30dp converted to pixels, so the avatar sits
        // 30dp below the status bar.
        ViewUtil.addTopOffset(binding.userImage, DisplayUtils.getStatusBarHeight(resources) + DisplayUtils.dp2px(30f))
        initListener()
    }

    override fun getBgRes(): Int {
        return R.color.color_F7F8FA
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, for example after HysLoginActivity closes, so the header
        // follows the current login state.
        refreshNickname()
    }

    fun refreshNickname() {
        // A null user shows "请登录", otherwise the stored username is shown.
        val user = userManager.getCurrentUser()
        if (user != null) {
            binding.tvNickname.text = user.username
        } else {
            binding.tvNickname.text = "请登录"
        }
    }

    fun initListener() {
        // Tapping the profile row only opens the login screen when the user is logged out.
        RxView.clicks(binding.llProfile).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // 检查是否已登录
            if (!userManager.isLoggedIn()) {
                // 未登录，跳转到登录界面
                val intent = Intent(requireContext(), HysLoginActivity::class.java)
                startActivity(intent)
            }
            // 已登录，点击无反应
        }

        //隐私政策
        RxView.clicks(binding.flPrivacy).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // The privacy policy and the user agreement both open in WebViewActivity, each with
            // the URL from ApiUrl.App.
            WebViewActivity.start(mActivity, ApiUrl.App.getPrivacyUrl())
        }

        //用户协议
        RxView.clicks(binding.flAgreement).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            WebViewActivity.start(mActivity, ApiUrl.App.getAgreementUrl())
        }
        //意见反馈
        RxView.clicks(binding.flFeedback).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            FeedBackActivity.start(mActivity)
        }
        //关于我们
        RxView.clicks(binding.flAboutUs).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            ActivityUtils.startActivity(mActivity, AboutUsActivity::class.java)
        }
        //APP设置
        RxView.clicks(binding.flSet).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // Settings opens through a plain Intent, while the other rows use helper start
            // methods.
            val intent = Intent(requireContext(), HysSettingsActivity::class.java)
            startActivity(intent)
        }
    }
}
