/*
 * Application subclass whose only change is to supply HysVestController as its vest controller.
 */
package com.a3733.gamebox.app;

import com.a3733.gamebox.vest.IVestController;

public class HysApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IVestController createVestController() {
        return new HysVestController();
    }

}
