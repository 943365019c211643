/*
 * Two-level store category tree: each top category carries an id, a title and a list of child
 * categories with their own id and title. Both levels are Serializable so a whole tree can be
 * passed in a Bundle or Intent.
 */
package com.dravinia.dabaishangjie.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level store category with its second-level children (children may be null).
 */
public class SellerTypeModel implements Serializable {
    private String id;
    private String title;
    /**
     * Callers must check for null before iterating.
     */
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
     * Leaf level; it has no children field, so the tree is at most two levels deep.
     */
    public static class ChildrenBean implements Serializable {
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
