/*
 * Answer for a page of news: the base code and message, then a data object holding a list of
 * items, each with an id, title and picture.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of strategy news.
 */
public class JBeanNewsMessage extends JBeanBase {
    /**
     * Null when the answer carried no data object, so check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<BeanNews> list;

        public List<BeanNews> getList() {
            return list;
        }
    }

    /**
     * One news item; all three fields are null when the answer left them out.
     */
    public static class BeanNews implements Serializable {
        private String id;
        private String title;
        private String titlepic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }
    }
}
