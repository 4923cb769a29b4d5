/*
 * Gives the app one eagerly built shared instance, whose onResume passes the resumed page's
 * context straight to the Umeng analytics agent.
 */
package com.a3733.gamebox.magic;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics, handed to the Umeng SDK.
 */
public class UmengMagic {
    private static final UmengMagic INSTANCE = new UmengMagic();

    public static UmengMagic getInstance() {
        return INSTANCE;
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }
}
