package com.a3733.gamebox.api;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.a3733.cwbgamebox.bean.BeanSimulatorInfo;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.magic.UserMagic;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend's requests: sent off the main thread to ApiDomain's API host, answered on the main
 * thread.
 */
public class HttpApi {
    public static final int CODE_OK = 1;
    public static final int CODE_NETWORK = -1;

    private static final HttpApi INSTANCE = new HttpApi();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static HttpApi getInstance() {
        return INSTANCE;
    }

    public interface Callback<T> {
        void onResult(T result);
    }

    public void getUserInfo(boolean showLoading, Activity activity, ResponseListener<JBeanUser> listener) {
        get("user/info", new String[]{"token", UserMagic.getInstance().getToken()}, JBeanUser.class, listener);
    }

    public void getNewsList(Activity activity, String cateId, int page, ResponseListener<JBeanNewsMessage> listener) {
        get("news/list", new String[]{"cate_id", cateId, "page", String.valueOf(page)}, JBeanNewsMessage.class, listener);
    }

    /** The strategies of every category whose title contains the keyword. */
    public void searchNews(Activity activity, String keyword, ResponseListener<JBeanNewsMessage> listener) {
        get("news/search", new String[]{"keyword", keyword}, JBeanNewsMessage.class, listener);
    }

    public void submitFeedback(Activity activity, String content, ResponseListener<JBeanBase> listener) {
        get("feedback/submit", new String[]{"content", content}, JBeanBase.class, listener);
    }

    public void getStrategyCate(Activity activity, ResponseListener<JBeanStrategyCate> listener) {
        get("strategy/cate", new String[0], JBeanStrategyCate.class, listener);
    }

    /** The simulator (cloud plugin) info of a type; null when the request fails. */
    public void requestSimulatorInfo(Activity activity, String type, Callback<BeanSimulatorInfo> callback) {
        get("simulator/info", new String[]{"type", type}, JsonObject.class, new ResponseListener<JsonObject>() {
            @Override
            public void onOk(JsonObject bean) {
                callback.onResult(gson.fromJson(bean.get("data"), BeanSimulatorInfo.class));
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                callback.onResult(null);
            }
        });
    }

    private <T> void get(String path, String[] params, Class<T> type, ResponseListener<T> listener) {
        Uri.Builder builder = Uri.parse(ApiDomain.getInstance().getApiUrl() + path).buildUpon();
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.appendQueryParameter(params[i], params[i + 1]);
        }
        String url = builder.build().toString();
        executor.execute(() -> {
            JsonObject json;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                mainHandler.post(() -> listener.onNg(CODE_NETWORK, e.toString()));
                return;
            }
            JBeanBase base = gson.fromJson(json, JBeanBase.class);
            T bean = gson.fromJson(json, type);
            mainHandler.post(() -> {
                if (base.getCode() == CODE_OK) {
                    listener.onOk(bean);
                } else {
                    listener.onNg(base.getCode(), base.getMsg());
                }
            });
        });
    }
}
