package com.a3733.cwbgamebox.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import cn.luhaoming.libraries.util.ActivityUtils
import cn.luhaoming.libraries.util.ToastUtils

import com.a3733.gamebox.R
import com.a3733.gamebox.api.HttpApi
import com.a3733.gamebox.api.ResponseListener
import com.a3733.gamebox.bean.JBeanBase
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
            val content = findViewById<EditText>(R.id.et_feedback_qksy).text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.show(this, "请输入反馈内容")
                return@setOnClickListener
            }
            HttpApi.getInstance().submitFeedback(this, content, object : ResponseListener<JBeanBase>() {
                override fun onOk(bean: JBeanBase) {
                    ToastUtils.show(this@FeedBackActivity, "提交成功，感谢您的反馈")
                    finish()
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    ToastUtils.show(this@FeedBackActivity, errMsg)
                }
            })
        }
    }
}
