// Stand-in for the cn.luhaoming base library: the installed version of a package.
package cn.luhaoming.libraries.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
