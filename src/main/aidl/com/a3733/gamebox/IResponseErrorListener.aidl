package com.a3733.gamebox;

interface IResponseErrorListener {
    void onTokenError();
}
