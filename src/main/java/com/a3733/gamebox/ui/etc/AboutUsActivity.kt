/*
 * Shows the about page, sets its toolbar title, and fills the version field with a label followed
 * by this package's installed version name.
 */
package com.a3733.gamebox.ui.etc

import android.os.Bundle
import android.widget.TextView

import com.a3733.gamebox.R
import com.a3733.gamebox.ui.activity.QksyBaseActivity

class AboutUsActivity : QksyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        setupToolbar("关于我们", true)
        findViewById<TextView>(R.id.tv_version_qksy).text =
            "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
