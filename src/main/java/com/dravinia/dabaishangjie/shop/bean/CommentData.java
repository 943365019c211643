/*
 * Holds one comment: the commenter's avatar and name, a score, the creation time, the text, a list
 * of attached images and a reply. There are only getters, so the values are whatever was mapped in
 * from the reply.
 */
package com.dravinia.dabaishangjie.shop.bean;

import java.util.List;

/**
 * One comment on a store or a goods item.
 */
public class CommentData {
    private String headimg;
    private String username;
    /**
     * A float, so a fractional score such as 4.5 keeps its half.
     */
    private float commend_score;
    private String create_time;
    private String describe;
    private List<String> images;
    private String reply;

    public String getHeadimg() {
        return headimg;
    }

    public String getUsername() {
        return username;
    }

    public float getCommend_score() {
        return commend_score;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescribe() {
        return describe;
    }

    public List<String> getImages() {
        return images;
    }

    public String getReply() {
        return reply;
    }
}
