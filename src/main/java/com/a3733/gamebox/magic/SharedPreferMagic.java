/*
 * Thin wrapper over the private app_config preference file, fetched from the application object on
 * every call, so App.onCreate must have run first. Getters return a fixed default when a key is
 * absent, and setters write with apply, which updates memory at once and disk in the background.
 * The two uuid keys are created on first read.
 */
package com.a3733.gamebox.magic;

import android.content.Context;
import android.content.SharedPreferences;

import com.a3733.gamebox.api.ApiDomain;
import com.a3733.gamebox.app.App;

import java.util.UUID;

/**
 * The app's saved settings.
 */
public class SharedPreferMagic {
    private static final SharedPreferMagic INSTANCE = new SharedPreferMagic();

    public static SharedPreferMagic getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public String getDomain() {
        // Falls back to the ApiDomain default until setDomain stores one.
        return sp().getString("domain", ApiDomain.DEFAULT_DOMAIN);
    }

    public void setDomain(String domain) {
        sp().edit().putString("domain", domain).apply();
    }

    public String getTestMode() {
        return sp().getString("test_mode", "");
    }

    public void setTestMode(String testMode) {
        sp().edit().putString("test_mode", testMode).apply();
    }

    public boolean isChecked() {
        return sp().getBoolean("checked", false);
    }

    public String getCookie() {
        return sp().getString("cookie", null);
    }

    public boolean shouldMarkAppManager() {
        // Inverted: true until setAppManagerMarked(true) has been saved.
        return !sp().getBoolean("app_manager_marked", false);
    }

    public void setAppManagerMarked(boolean marked) {
        sp().edit().putBoolean("app_manager_marked", marked).apply();
    }

    public String getMediumDeviceId() {
        return sp().getString("medium_device_id", "");
    }

    public boolean isCustomRecdOpen() {
        // Defaults to true, unlike the other flags here.
        return sp().getBoolean("custom_recd_open", true);
    }

    public String getUUID() {
        return getOrCreate("uuid");
    }

    public String getUUID_B() {
        return getOrCreate("uuid_b");
    }

    /** Made once, then kept. */
    private String getOrCreate(String key) {
        String value = sp().getString(key, null);
        // Only a missing key triggers creation; an empty stored string is returned as is.
        if (value == null) {
            value = UUID.randomUUID().toString();
            sp().edit().putString(key, value).apply();
        }
        return value;
    }

    public int getCloudType() {
        return sp().getInt("cloud_type", 0);
    }

    public String getDebugKefu() {
        return sp().getString("debug_kefu", "");
    }
}
