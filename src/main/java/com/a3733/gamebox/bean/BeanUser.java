/*
 * Has no constructor or setters, so its fields are written only by deserialization; id, token and
 * the official flag are readable, username is not.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanUser implements Serializable {
    private String user_id;
    private String username;
    private String token;
    private boolean is_official;

    public String getUserId() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public boolean isOfficial() {
        return is_official;
    }
}
