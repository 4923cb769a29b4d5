/*
 * A single shared instance; getChannel reads through the application object, so it works only
 * after App.onCreate has run, while getRawChannel takes any context.
 */
package com.a3733.gamebox.magic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.a3733.gamebox.app.App;

/**
 * The distribution channel: the "CHANNEL" meta-data of the app, else the official one.
 */
public class ChannelMagic {
    private static final ChannelMagic INSTANCE = new ChannelMagic();

    public static ChannelMagic getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        String raw = getRawChannel(App.getInstance());
        // A missing key, missing meta-data and an unknown package all arrive here as empty.
        return raw.isEmpty() ? "official" : raw;
    }

    public String getRawChannel(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A CHANNEL value that is not a string gives null from getString, so it also ends up
            // empty.
            String channel = meta == null ? null : meta.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
