/*
 * Reads server-supplied settings from the private configs preference file, separate from the
 * app_config file that SharedPreferMagic uses; the MIUI download tip is empty when it was never
 * saved.
 */
package com.a3733.gamebox.magic;

import android.content.Context;

import com.a3733.gamebox.app.App;

/**
 * Settings the server hands the app, kept in preferences.
 */
public class ConfigsMagic {
    private static final ConfigsMagic INSTANCE = new ConfigsMagic();

    public static ConfigsMagic getInstance() {
        return INSTANCE;
    }

    public String getMiuiDownloadTip() {
        return App.getInstance().getSharedPreferences("configs", Context.MODE_PRIVATE).getString("miui_download_tip", "");
    }
}
