// Stand-in for the QQ mini game SDK's entry: keeps what it was asked to start and the login results sent to it.
package com.tencent.qqmini.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MiniSDK {
    public static final List<String> linksStarted = new ArrayList<>();
    public static final List<String> appIdsStarted = new ArrayList<>();
    public static final List<JSONObject> loginResults = new ArrayList<>();

    public static void startMiniAppByLink(Context context, String link) {
        linksStarted.add(link);
    }

    public static void startMiniAppById(Context context, String appId) {
        appIdsStarted.add(appId);
    }

    public static void onLoginResult(Context context, JSONObject result) {
        loginResults.add(result);
    }
}
