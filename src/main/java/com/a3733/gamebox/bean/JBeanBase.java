/*
 * Base response shape: subclasses add a data field, callers read getCode and getMsg, and both stay
 * 0 and null until deserialization fills them.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * The frame of every backend answer: a code (1 is success) and a message.
 */
public class JBeanBase implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
