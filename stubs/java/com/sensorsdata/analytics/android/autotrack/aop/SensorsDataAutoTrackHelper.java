// Stand-in for the Sensors analytics SDK (not served): logs each tracked event.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsData";

    public static void trackViewOnClick(View view) {
        // This stub only logs the click, while the Sensors helper records it as an $AppClick
        // event.
        Log.d(TAG, "click " + view);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        Log.d(TAG, "dialog " + dialog + " button " + which);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        Log.d(TAG, "radio " + group + " checked " + checkedId);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        Log.d(TAG, "tab " + tab);
    }
}
