/*
 * Stand-in backend routes of recruitment: job types, hot jobs, search, details, applying,
 * collecting, the user's job lists and resume.
 */
package stubserver;

import static stubserver.Routes.arr;
import static stubserver.Routes.done;
import static stubserver.Routes.has;
import static stubserver.Routes.obj;
import static stubserver.Routes.objects;
import static stubserver.Routes.page;
import static stubserver.Routes.pick;
import static stubserver.Routes.require;
import static stubserver.Routes.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/* record / collect in replies: 100 yes, 101 no (JobDetailBean, OfficeBean). */
class JobRoutes {

    static void register(StubServer server, State st) {
        server.route("job/Jobuser/JobType", r -> st.seed.getAsJsonArray("job_types"));
        // the page index comes in "pageSize", the page length in "pagenumber"
        server.route("job/Jobuser/JobHot", r -> {
            List<JsonObject> jobs = st.list("jobs");
            jobs.sort(Comparator.comparingDouble((JsonObject o) -> Routes.d(o, "see")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject job : page(jobs, r, "pageSize", "pagenumber")) {
                out.add(pick(job, "id", "title", "salary", "add_time", "work_desc", "work_way"));
            }
            return out;
        });
        server.route("job/Jobuser/JobSeek", r -> {
            String key = r.get("key").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject job : st.list("jobs")) {
                if (s(job, "title").contains(key) || s(job, "work_desc").contains(key) || s(job, "company_name").contains(key)
                        || typeTitle(st, s(job, "job_type_id")).contains(key)) {
                    out.add(pick(job, "id", "title", "salary", "add_time", "work_desc", "work_way"));
                }
            }
            return out;
        });
        server.route("job/Jobuser/JobDetails", r -> {
            JsonObject job = job(st, r.get("job_id"));
            job.addProperty("see", String.valueOf((int) Routes.d(job, "see") + 1));
            return detail(st, job, r.get("uid"));
        });
        // OfficeDetialActivity shows this reply as the job's details again
        server.route("job/Jobuser/JobCollect", r -> {
            JsonArray collected = arr(st.user(r.get("uid")), "jobs_collected");
            JsonObject job = job(st, r.get("job_id"));
            boolean was = has(collected, r.get("job_id"));
            if (was) {
                Routes.remove(collected, r.get("job_id"));
            } else {
                collected.add(r.get("job_id"));
            }
            return new StubServer.Ok(was ? "已取消收藏" : "收藏成功", detail(st, job, r.get("uid")));
        });
        server.route("job/Jobuser/JobRecord", r -> {
            JsonObject u = st.user(r.get("uid"));
            JsonObject job = job(st, r.get("job_id"));
            require(u.has("resume"), "请先填写简历");
            JsonArray applied = arr(u, "jobs_applied");
            require(!has(applied, r.get("job_id")), "您已申请过该职位");
            applied.add(r.get("job_id"));
            return new StubServer.Ok("申请成功", detail(st, job, r.get("uid")));
        });
        // type 0 jobs of the resume's job types (all without a resume), 1 applied, 2 collected
        server.route("job/Jobuser/JobLikeHistoryCollect", r -> {
            JsonObject u = st.user(r.get("uid"));
            String wanted = u.has("resume") ? "," + s(u.getAsJsonObject("resume"), "job_type") + "," : "";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject job : st.list("jobs")) {
                String id = s(job, "id");
                boolean shown = r.get("type").equals("1") ? has(arr(u, "jobs_applied"), id)
                        : r.get("type").equals("2") ? has(arr(u, "jobs_collected"), id)
                        : wanted.isEmpty() || wanted.contains("," + s(job, "job_type_id") + ",");
                if (shown) {
                    JsonObject row = pick(job, "id", "title", "salary", "work_area", "add_time", "work_way");
                    row.addProperty("record", has(arr(u, "jobs_applied"), id) ? "100" : "101");
                    out.add(row);
                }
            }
            return out;
        });
        // ResumeInfoActivity closes on the message "编辑成功", which reaches it only without data
        server.route("job/Jobuser/UpdateResume", r -> {
            JsonObject u = st.user(r.get("uid"));
            require(!u.has("resume") || r.get("rid").isEmpty() || r.get("rid").equals(s(u.getAsJsonObject("resume"), "id")), "简历不存在");
            require(!r.get("name").isEmpty() && !r.get("job_type").isEmpty(), "请填写姓名并选择职位");
            JsonObject resume = u.has("resume") ? u.getAsJsonObject("resume") : obj("id", st.newId());
            for (String k : new String[]{"name", "sex", "birthday", "phone", "job_type", "expect_salary", "expect_area", "work_status", "self_desc"}) {
                resume.addProperty(k, r.get(k));
            }
            u.add("resume", resume);
            return done("编辑成功");
        });
        server.route("job/Jobuser/SelfResume", r -> {
            JsonObject u = st.user(r.get("uid"));
            if (!u.has("resume")) {
                return obj("status", "101");
            }
            JsonObject resume = u.getAsJsonObject("resume").deepCopy();
            resume.addProperty("status", "100");
            String birthday = s(resume, "birthday");
            resume.addProperty("age", birthday.matches("\\d{4}.*")
                    ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4))) : "");
            JsonArray types = new JsonArray();
            for (String id : s(resume, "job_type").split(",")) {
                if (!typeTitle(st, id).isEmpty()) {
                    types.add(obj("id", id, "title", typeTitle(st, id)));
                }
            }
            resume.add("job_type", types);
            return resume;
        });
    }

    private static JsonObject job(State st, String id) {
        JsonObject job = st.find("jobs", "id", id);
        require(job != null, "职位不存在");
        return job;
    }

    /** The job's details (JobDetailBean) as the user sees them. */
    private static JsonObject detail(State st, JsonObject job, String uid) {
        JsonObject d = pick(job, "title", "add_time", "work_desc", "contact_people", "contact_phone", "salary",
                "work_area", "see", "people_number", "company_name", "work_way");
        d.addProperty("job_type", typeTitle(st, s(job, "job_type_id")));
        JsonObject u = null;
        for (JsonObject user : st.users) {
            if (s(user, "id").equals(uid)) {
                u = user;
            }
        }
        d.addProperty("record", u != null && has(arr(u, "jobs_applied"), s(job, "id")) ? "100" : "101");
        d.addProperty("collect", u != null && has(arr(u, "jobs_collected"), s(job, "id")) ? "100" : "101");
        return d;
    }

    private static String typeTitle(State st, String id) {
        for (JsonObject type : st.list("job_types")) {
            for (JsonObject child : objects(type.getAsJsonArray("children"))) {
                if (s(child, "id").equals(id)) {
                    return s(child, "title");
                }
            }
        }
        return "";
    }
}
