package com.dravinia.dabaishangjie.home.bean;

import java.io.Serializable;

/**
 * A main category of the home page. Serializable because it is handed to MainTypeInfoActivity as
 * an extra; its sub-categories come from getSecondType as ChildrenBean.
 */
public class MainTypeBean implements Serializable {
    private String id;
    private String title;
    private String icon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * A sub-category; pid is the id of its main category.
     */
    public static class ChildrenBean implements Serializable {
        private String id;
        private String pid;
        private String title;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }
    }
}
