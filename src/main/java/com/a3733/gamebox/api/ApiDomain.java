/*
 * Builds the base URLs for the API, user, game, hys, image and click services from a scheme, three
 * domain fields and two stored preferences: the saved domain and the test mode. initUrls
 * recomputes every URL field at once. The constructor, setTestMode and refreshDomain each end by
 * calling it, so the getters reflect new settings only after one of those calls. INSTANCE is
 * created when the class loads, so SharedPreferMagic is read at that moment.
 */
package com.a3733.gamebox.api;

import com.a3733.gamebox.magic.SharedPreferMagic;

public class ApiDomain {

    public static ApiDomain INSTANCE = new ApiDomain();

    /** The built-in domain, which is also the saved domain until another is saved. */
    public static final String DEFAULT_DOMAIN = "portal.example";

    /**
     * Host for gameUrl only; the other service URLs use baseDomain, and clickUrl uses clickDomain.
     */
    public String domain = "games.example";
    public String clickDomain = "track.example";

    public String scheme = "https";

    public String baseDomain = DEFAULT_DOMAIN;
    public String imageUrl;
    public String apiUrl;
    public String hysUrl;
    public String userUrl;
    public String gameUrl;
    public String clickUrl;

    public ApiDomain() {
        initUrls();
    }

    public static ApiDomain getInstance() {
        return INSTANCE;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getHysUrl() {
        return hysUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getGameUrl() {
        return gameUrl == null ? "" : gameUrl;
    }

    /**
     * Compares the saved domain with the default one, not with baseDomain, which refreshDomain
     * replaces with the saved domain.
     */
    public boolean isDefaultDomain() {
        return SharedPreferMagic.getInstance().getDomain().equalsIgnoreCase(DEFAULT_DOMAIN);
    }

    public boolean isAaTestMode() {
        String mode = SharedPreferMagic.getInstance().getTestMode();
        return TestMode.AA_TEST.name().equalsIgnoreCase(mode);
    }

    public boolean isCcTestMode() {
        String mode = SharedPreferMagic.getInstance().getTestMode();
        return TestMode.CC_TEST.name().equalsIgnoreCase(mode);
    }

    public final void initUrls() {
        String testMode = SharedPreferMagic.getInstance().getTestMode();

        String apiUrlStr = isDefaultDomain() ? "api" : "hys";
        String userUrlStr = "u";
        String gameUrlStr = "game";
        String clickUrlStr = "click";

        if (TestMode.AA_TEST.name().equalsIgnoreCase(testMode)) {
            apiUrlStr = "aaapi";
            userUrlStr = "aau";
            gameUrlStr = "aagame";
            clickUrlStr = "aaclick";
        } else if (TestMode.CC_TEST.name().equalsIgnoreCase(testMode)) {
            apiUrlStr = "ccapi";
            userUrlStr = "ccu";
            gameUrlStr = "ccgame";
            clickUrlStr = "ccclick";
        }

        apiUrl = scheme + "://" + apiUrlStr + "." + baseDomain + "/";
        userUrl = scheme + "://" + userUrlStr + "." + baseDomain + "/";
        gameUrl = scheme + "://" + gameUrlStr + "." + domain + "/";
        hysUrl = scheme + "://hys." + baseDomain + "/";
        imageUrl = scheme + "://image." + baseDomain + "/";
        // Always https, independent of the scheme field.
        clickUrl = "https://" + clickUrlStr + "." + clickDomain + "/";

    }

    public void setTestMode(TestMode testMode) {
        // Null is stored as an empty string, which matches no TestMode name, so initUrls falls
        // back to the normal prefixes.
        SharedPreferMagic.getInstance().setTestMode(testMode == null ? "" : testMode.name());

        initUrls();
    }

    public void refreshDomain() {
        if (isDefaultDomain()) {
            scheme = "https";
            baseDomain = DEFAULT_DOMAIN;
        } else {
            scheme = "http";
            baseDomain = SharedPreferMagic.getInstance().getDomain();
        }

        initUrls();
    }

    public enum TestMode {
        AA_TEST, CC_TEST
    }

}
