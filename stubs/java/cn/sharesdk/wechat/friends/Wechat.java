// Stand-in for ShareSDK's WeChat platform: authorize answers on the main thread with WeChat's code (0 ok, -1 failed, -2 cancelled, -4 denied), cancelled unless a test set nextErrCode for that call.
package cn.sharesdk.wechat.friends;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Wechat {
    public static final String NAME = "Wechat";
    public static int nextErrCode = -2;

    public interface Listener {
        void onResult(int errCode);
    }

    public static void authorize(Activity activity, int action, Listener listener) {
        int errCode = nextErrCode;
        nextErrCode = -2;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(errCode));
    }
}
