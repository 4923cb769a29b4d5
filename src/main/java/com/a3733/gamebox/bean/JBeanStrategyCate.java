/*
 * Answer whose data is a plain list of categories, each an id and a title, rather than a wrapper
 * object.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The strategy categories.
 */
public class JBeanStrategyCate extends JBeanBase {
    /**
     * Null if the answer has no data list.
     */
    private List<BeanCate> data;

    public List<BeanCate> getData() {
        return data;
    }

    public static class BeanCate implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
