package com.a3733.gamebox.app;

import android.app.Application;

import com.a3733.gamebox.api.ApiDomain;
import com.a3733.gamebox.vest.IVestController;
import com.a3733.gamebox.vest.VestControllerImpl;
import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps the vest controller that picks the program's screens.
 */
public class App extends Application {
    private static App sInstance;
    private IVestController vestController;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        vestController = createVestController();
        ApiDomain.getInstance().refreshDomain();
    }

    public IVestController createVestController() {
        return new VestControllerImpl();
    }

    public IVestController getVestController() {
        return vestController;
    }
}
