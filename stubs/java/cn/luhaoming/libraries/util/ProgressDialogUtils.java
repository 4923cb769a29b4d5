// Stand-in for the cn.luhaoming base library: one waiting dialog at a time.
package cn.luhaoming.libraries.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtils {
    private static ProgressDialog sDialog;

    public static void show(Activity activity) {
        dismiss();
        if (ActivityUtils.isInvalid(activity)) {
            return;
        }
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage("请稍候...");
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
