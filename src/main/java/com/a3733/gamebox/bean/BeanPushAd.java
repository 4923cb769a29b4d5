/*
 * Serializable value whose two fields are fixed at construction; only the url can be read back, so
 * the title is held but never exposed.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A pushed ad: its title and the page it links to.
 */
public class BeanPushAd implements Serializable {
    private String title;
    private String url;

    public BeanPushAd(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
