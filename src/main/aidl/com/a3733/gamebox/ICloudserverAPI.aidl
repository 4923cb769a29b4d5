package com.a3733.gamebox;

import com.a3733.gamebox.ICloudMsgListener;
import com.a3733.gamebox.IResponseErrorListener;

interface ICloudserverAPI {
    String getApiBaseUrl();
    String getE();
    String getD();
    String getI();
    String getR();
    String getV();
    String getImageBaseUrl();
    String getSdkBaseUrl();
    String getWebAppBaseUrl();
    String getChannel();
    String getRawChannel();
    String getMediumDeviceId();
    String getUserId();
    String getToken();
    boolean isLoggedIn();
    boolean isOfficial();
    boolean isTestA();
    boolean isTestC();
    int getMainVersionCode();
    String getMainPkg();
    String getSimOperatorName();
    boolean isCustomRecdOpen();
    String miuiDownloadTip();
    String getUUID();
    String getUUID_B();
    String getAppName();
    String from();
    void setCloudMsgListener(ICloudMsgListener cloudMsgListener);
    void setGameId(String gameId);
    void setTokenErrorListener(IResponseErrorListener responseErrorListener);
    int getCloudType();
    String getDebugKefu();
    void logout();
    String getExtras(String extraType);
}
