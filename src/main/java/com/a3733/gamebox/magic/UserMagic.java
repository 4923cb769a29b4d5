/*
 * Holds the signed-in user in memory and mirrors it as JSON under "user" in the private
 * "user_magic" preferences, which the constructor reads back on the next start. Every change goes
 * through setUser, which saves or removes the stored copy and then posts the event. Because logout
 * is setUser(null), listeners also hear of a logout. The getters read only the memory copy and
 * turn a missing user, id or token into an empty string or false.
 */
package com.a3733.gamebox.magic;

import android.content.Context;
import android.content.SharedPreferences;

import cn.luhaoming.libraries.magic.RxBus;

import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.BeanUser;
import com.google.gson.Gson;

/**
 * The backend user, kept in memory and saved; every change is posted on RxBus as a UserEvent.
 */
public class UserMagic {
    private static UserMagic sInstance;
    private final App app;
    private BeanUser user;

    private UserMagic(App app) {
        this.app = app;
        String json = sp().getString("user", null);
        user = json == null ? null : new Gson().fromJson(json, BeanUser.class);
    }

    /** One per application. */
    public static synchronized UserMagic getInstance() {
        // A new App object gets a fresh instance that reloads the saved user, rather than one
        // still bound to the previous application.
        if (sInstance == null || sInstance.app != App.getInstance()) {
            sInstance = new UserMagic(App.getInstance());
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        return app.getSharedPreferences("user_magic", Context.MODE_PRIVATE);
    }

    public void setUser(BeanUser user) {
        this.user = user;
        if (user == null) {
            sp().edit().remove("user").apply();
        } else {
            sp().edit().putString("user", new Gson().toJson(user)).apply();
        }
        RxBus.getDefault().post(new UserEvent(user));
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public String getUserId() {
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    public String getToken() {
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public boolean isOfficial() {
        return user != null && user.isOfficial();
    }

    public void logout(Runnable callback) {
        setUser(null);
        if (callback != null) {
            callback.run();
        }
    }

    public static class UserEvent {
        public final BeanUser user;

        public UserEvent(BeanUser user) {
            this.user = user;
        }
    }
}
