// Stand-in for the cn.luhaoming base library: shows one toast at a time.
package cn.luhaoming.libraries.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast sToast;

    public static void show(Context context, String text) {
        if (context == null) {
            return;
        }
        cancel();
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
