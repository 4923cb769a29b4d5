package com.a3733.cwbgamebox.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.luhaoming.libraries.util.ActivityUtils
import cn.luhaoming.libraries.util.ToastUtils

import com.a3733.gamebox.R
import com.a3733.gamebox.ui.activity.QksyBaseActivity

class FeedBackActivity : QksyBaseActivity() {

    companion object {
        fun start(context: Context) {
            ActivityUtils.startActivity(context, Intent(context, FeedBackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        setupToolbar("意见反馈", true)
        findViewById<View>(R.id.btn_submit_qksy).setOnClickListener {
            ToastUtils.show(this, "提交成功，感谢您的反馈")
            finish()
        }
    }
}
