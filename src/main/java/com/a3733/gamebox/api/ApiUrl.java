package com.a3733.gamebox.api;

/**
 * Addresses of the program's web pages.
 */
public class ApiUrl {

    public static class App {

        public static String getPrivacyUrl() {
            return ApiDomain.getInstance().getApiUrl()
                    + com.a3733.gamebox.app.App.getInstance().getVestController().getPrivacyUrl();
        }

        public static String getPrivacyPolicyUrl() {
            return getPrivacyUrl();
        }

        public static String getAgreementUrl() {
            return ApiDomain.getInstance().getApiUrl() + "html/agreement";
        }

        public static String getUserAgreementUrl() {
            return getAgreementUrl();
        }
    }
}
