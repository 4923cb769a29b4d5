// Stand-in for the cn.luhaoming base library: a transparent status bar.
package cn.luhaoming.libraries.util;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtil {

    public static void initStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
