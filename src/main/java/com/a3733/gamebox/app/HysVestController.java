/*
 * Vest controller that gives HysMainActivity as the main screen, returns null for the welcome
 * activity and returns a relative privacy-page path.
 */
package com.a3733.gamebox.app;

import com.a3733.gamebox.ui.HysMainActivity;
import com.a3733.gamebox.vest.VestControllerImpl;

public class HysVestController extends VestControllerImpl {

    @Override
    public Class<?> getWelcomeActivity() {
        return null;
    }

    @Override
    public Class<?> getMainActivity() {
        return HysMainActivity.class;
    }


    @Override
    public String getPrivacyUrl() {
        return "html/privacyNew/c/hys";
    }

}
