// Stand-in for the Umeng analytics SDK (not served): logs each page resume.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onResume(Context context) {
        // This stub only logs, while Umeng's onResume starts the session timing used in its
        // statistics.
        Log.d("Umeng", "resume " + context);
    }
}
