package com.a3733.gamebox.vest;

import com.a3733.gamebox.ui.HysMainActivity;

public class VestControllerImpl implements IVestController {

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
        return "html/privacy";
    }
}
