/*
 * Runs a QQ or WeChat login for the mini-game flow behind a 1×1-pixel window that ignores outside
 * touches. The login type comes from the "type" extra. QQ responses are passed through
 * onActivityResult to the login manager's listener, and the outcome arrives as a
 * QQMiniGameLoginResultEvent on RxBus, which shows a toast and closes the activity.
 */
package com.tencent.qqminisdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import cn.luhaoming.libraries.magic.RxBus
import cn.luhaoming.libraries.util.ToastUtils
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.databinding.ActivitySandboxScreenRecordBinding
import com.a3733.gamebox.util.TencentLoginManager
import com.hys.ios.app.R
import com.tencent.qqminisdk.event.QQMiniGameLoginResultEvent
import com.tencent.qqminisdk.manager.QQMiniGameManager
import com.tencent.tauth.Tencent

import io.reactivex.disposables.Disposable

class QQMiniGameOpenLoginActivity : BaseVBActivity<ActivitySandboxScreenRecordBinding>() {

    /**
     * Set in onCreate and released in onDestroy, so the event subscription does not outlive the
     * activity.
     */
    lateinit var disposable: Disposable
    var mLoginType: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_sandbox_screen_record
    }

    override fun parseIntent() {
        mLoginType = intent?.getStringExtra("type")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the QQ login response would not reach the login manager's
        // listener.
        Tencent.onActivityResultData(requestCode,resultCode,data, TencentLoginManager.getInstance().getUiListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(false)
        val lp = window.attributes
        lp.height = 1
        lp.width = 1
        window.attributes = lp

        TencentLoginManager.getInstance().init(this)

        // Any other type, including a missing extra, finishes at once; the subscription below is
        // still created and is disposed in onDestroy.
        if (mLoginType == QQ.NAME) {
            TencentLoginManager.getInstance().loginQQ(this)

        } else if (mLoginType == Wechat.NAME) {
            TencentLoginManager.getInstance().loginWechat(this, 1)
        } else {
            finish()
        }

        disposable = RxBus.getDefault().toObservable(QQMiniGameLoginResultEvent::class.java)
            .subscribe {
                // 1 is success; 2, 3 and 4 are failure, cancel and refusal. Any event, even an
                // unknown value such as 5 that shows no toast, closes the activity.
                when (it.result) {
                    1 -> {
                        //授权成功
                        ToastUtils.show(this, "授权成功，请重新进行支付")
                    }
                    2 -> {
                        //授权失败
                        ToastUtils.show(this, "授权失败")
                    }
                    3 -> {
                        //授权取消
                        ToastUtils.show(this, "授权取消")
                    }
                    4 -> {
                        //拒绝授权
                        ToastUtils.show(this, "拒绝授权")
                    }
                }
                // Only results other than success report null to QQMiniGameManager; on success
                // nothing is sent from here.
                if (it.result != 1) {
                    QQMiniGameManager.get().sendLoginResult(this, null)
                }
                finish()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.dispose(disposable)
    }

}
