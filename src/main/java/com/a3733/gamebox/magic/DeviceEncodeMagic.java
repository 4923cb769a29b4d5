/*
 * Each getter builds one device value on demand, with nothing cached: the model string and system
 * version come from Build, the screen size from the application's display metrics, the id from
 * secure settings, and the install id from SharedPreferMagic.
 */
package com.a3733.gamebox.magic;

import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.a3733.gamebox.app.App;

/**
 * The device values handed to plugins: e model, d Android id, i install id, r screen size, v system version.
 */
public class DeviceEncodeMagic {
    private static final DeviceEncodeMagic INSTANCE = new DeviceEncodeMagic();

    public static DeviceEncodeMagic getInstance() {
        return INSTANCE;
    }

    public String getE() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getD() {
        String id = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getI() {
        return SharedPreferMagic.getInstance().getUUID();
    }

    public String getR() {
        DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
        // Width first, for example 1080x2400; the numbers follow the current orientation.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public String getV() {
        return Build.VERSION.RELEASE;
    }
}
