/*
 * Holds one job's detail values as received and exposes them through getters only. With no setters
 * or constructor, the fields can only be filled by reflection, as a JSON mapper does when it
 * matches field names to keys. Renaming a field would leave it null or 0.
 */
package com.dravinia.dabaishangjie.home.bean;

/**
 * The details of one job. record: 101 not applied, 100 applied; collect: 101 not collected, 100
 * collected. add_time is a "yyyy-MM-dd HH:mm:ss" time.
 */
public class JobDetailBean {
    private String title;
    private String add_time;
    private String work_desc;
    private String contact_people;
    private String contact_phone;
    /**
     * Kept as a String, like see and people_number, so no number parsing or rounding happens here.
     */
    private String salary;
    private String work_area;
    private String see;
    private String job_type;
    private String people_number;
    private String company_name;
    private String work_way;
    /**
     * A primitive int, so a reply without record leaves it at 0, which is neither 100 nor 101.
     */
    private int record;
    /**
     * Likewise 0 when the reply has no collect value.
     */
    private int collect;

    public String getTitle() {
        return title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getWork_desc() {
        return work_desc;
    }

    public String getContact_people() {
        return contact_people;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getSalary() {
        return salary;
    }

    public String getWork_area() {
        return work_area;
    }

    public String getSee() {
        return see;
    }

    public String getJob_type() {
        return job_type;
    }

    public String getPeople_number() {
        return people_number;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getWork_way() {
        return work_way;
    }

    public int getRecord() {
        return record;
    }

    public int getCollect() {
        return collect;
    }
}
