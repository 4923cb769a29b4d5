// Stand-in for the QQ open SDK: login opens the QQ authorisation screen for a result; the result code answers the listener (OK granted, CANCELED cancelled, any other failed).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;

    /**
     * Ignores appId and makes a new object on each call, unlike the QQ open SDK, which keeps one
     * shared instance for the app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent("com.tencent.open.agent.LOGIN").putExtra("scope", scope), REQUEST_LOGIN);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getStringExtra("key_response"));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode));
        }
        return true;
    }
}
