/*
 * Two callbacks: onOk takes the parsed result, onNg an error code and message.
 */
package com.a3733.gamebox.api;

/**
 * Answer of a backend request, on the main thread.
 */
public abstract class ResponseListener<T> {

    public abstract void onOk(T bean);

    public abstract void onNg(int errCode, String errMsg);
}
