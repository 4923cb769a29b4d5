/*
 * Serializable game holding an id and a title, both set only by the constructor; only the id can
 * be read back.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanGame implements Serializable {
    private String id;
    private String title;

    public BeanGame(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }
}
