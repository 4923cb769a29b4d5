// Stand-in for the Sensors analytics SDK (not served): logs each tracked push intent.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Intent;
import android.util.Log;

public class PushAutoTrackHelper {

    public static void onNewIntent(Object activity, Intent intent) {
        Log.d("SensorsData", "push intent " + intent);
    }
}
