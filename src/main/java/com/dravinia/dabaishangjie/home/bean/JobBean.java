package com.dravinia.dabaishangjie.home.bean;

/**
 * A job in the hot list or the search results. work_way "1" is a company post.
 */
public class JobBean {
    private String id;
    private String title;
    private String salary;
    private String add_time;
    private String work_desc;
    private String work_way;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSalary() {
        return salary;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getWork_desc() {
        return work_desc;
    }

    public String getWork_way() {
        return work_way;
    }
}
