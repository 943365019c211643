package com.dravinia.dabaishangjie.home.bean;

/**
 * A job in the recruitment tabs. record 100 means the user has applied; work_way "2" shows the
 * flag.
 */
public class OfficeBean {
    private String id;
    private String title;
    private String salary;
    private String work_area;
    private String add_time;
    private String work_way;
    private int record;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSalary() {
        return salary;
    }

    public String getWork_area() {
        return work_area;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getWork_way() {
        return work_way;
    }

    public int getRecord() {
        return record;
    }
}
