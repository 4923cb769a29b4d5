/*
 * Answer whose data is a single user; getData returns null if it is absent.
 */
package com.a3733.gamebox.bean;

public class JBeanUser extends JBeanBase {
    private BeanUser data;

    public BeanUser getData() {
        return data;
    }
}
