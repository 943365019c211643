package com.dravinia.dabaishangjie.home.bean;

import java.util.List;

/**
 * A job category with its job types, as JobType answers.
 */
public class OfficeNameBean {
    private String id;
    private String title;
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * A job type. checked, position (index in its category) and sPosition (index of the category)
     * are kept by the resume screen only; the server does not send them.
     */
    public static class ChildrenBean {
        private String id;
        private String title;
        private boolean checked;
        private int position;
        private int sPosition;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getsPosition() {
            return sPosition;
        }

        public void setsPosition(int sPosition) {
            this.sPosition = sPosition;
        }
    }
}
