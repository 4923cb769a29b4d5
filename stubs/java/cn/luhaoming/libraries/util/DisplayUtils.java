// Stand-in for the cn.luhaoming base library: sizes from the system resources.
package cn.luhaoming.libraries.util;

import android.content.res.Resources;

public class DisplayUtils {

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
