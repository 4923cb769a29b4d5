/*
 * Android application object that keeps itself in a static field and, on start, sets up the
 * utility library, asks the variant for its vest controller, and refreshes the API domain.
 */
package com.a3733.gamebox.app;

import android.app.Application;

import com.a3733.gamebox.api.ApiDomain;
import com.a3733.gamebox.vest.IVestController;
import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps the vest controller that picks the program's screens.
 */
public abstract class App extends Application {
    private static App sInstance;
    private IVestController vestController;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code later in startup that calls getInstance gets this object; before
        // onCreate runs the field is null.
        sInstance = this;
        Utils.init(this);
        vestController = createVestController();
        ApiDomain.getInstance().refreshDomain();
    }

    /** Each application variant supplies its vest controller. */
    public abstract IVestController createVestController();

    public IVestController getVestController() {
        return vestController;
    }
}
