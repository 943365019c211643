package com.dravinia.dabaishangjie.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's resume. status 101 means none is filled in yet. sex "1" is male; work_status "1" is
 * looking for work, "2" has found work. Serializable because it is handed to the edit screen.
 */
public class ResumeInfoBean implements Serializable {
    private int status;
    private String id;
    private String name;
    private String sex;
    private String age;
    private String birthday;
    private String phone;
    private String expect_area;
    private String expect_salary;
    private String work_status;
    private String self_desc;
    private List<JobTypeBean> job_type;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getExpect_area() {
        return expect_area;
    }

    public String getExpect_salary() {
        return expect_salary;
    }

    public String getWork_status() {
        return work_status;
    }

    public String getSelf_desc() {
        return self_desc;
    }

    public List<JobTypeBean> getJob_type() {
        return job_type;
    }

    /**
     * A job type chosen in the resume.
     */
    public static class JobTypeBean implements Serializable {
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
