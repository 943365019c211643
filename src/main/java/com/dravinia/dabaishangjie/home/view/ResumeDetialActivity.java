/*
 * Shows the user's own job resume read-only and offers an "edit" action in the title bar. The
 * presenter is created in initParms and asked for the resume in doBusiness and again in onRestart.
 * Each response arrives as JSON in showData(String), which parses it, fills every text field,
 * fills the job-type tags through MyTagAdapter, and keeps the parsed bean. The edit button passes
 * that kept bean to ResumeInfoActivity as the "job" extra, so it carries whatever the last
 * response held.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.home.bean.ResumeInfoBean;
import com.dravinia.dabaishangjie.home.present.RecruitInfoPresentImpl;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.xingkong.xinkong_library.widget.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ResumeDetialActivity extends BaseActivity implements BaseView {
    @BindView(R.id.img_avatar)
    CircleImageView mImgAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_sex_age)
    TextView mTvSexAge;
    @BindView(R.id.tf_office)
    TagFlowLayout mTfOffice;
    @BindView(R.id.tv_salary)
    TextView mTvSalary;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_self_introduce)
    TextView mTvSelfIntroduce;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * resume holds the most recently parsed response, and the edit button reads it.
     */
    private RecruitInfoPresentImpl recruitInfoPresent;
    private String id;
    private ResumeInfoBean resume;

    @Override
    public void initParms(Bundle params) {
        recruitInfoPresent = new RecruitInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_resume_detial;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("求职资料");
        // The right-hand text button is shown and the right-hand image is hidden, so only "编辑"
        // occupies the title bar's right side.
        mTvTitleRight.setText("编辑");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mImgTopRight.setVisibility(View.GONE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // resume stays null until showData has run, so a tap before the resume loads passes
                // a null extra.
                intent.putExtra("job", resume);
                intent.setClass(ResumeDetialActivity.this, ResumeInfoActivity.class);
                startActivity(intent);
            }
        });
        // The avatar is set directly from shared preferences, while the remaining fields wait for
        // the presenter's response.
        recruitInfoPresent.getMyResume(SPUtils.getInstance().getString("id"));
        GlideImageLoader.displayImage(this, SPUtils.getInstance().getString("avata"), mImgAvatar);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        ResumeInfoBean resumeInfo = gson.fromJson(data, ResumeInfoBean.class);
        // Stored before the fields are filled, so the edit button hands on this same parsed
        // object.
        resume = resumeInfo;
        // The currency sign is added here, so the salary value itself carries none; for example, a
        // salary of "5000" is shown as "¥5000".
        mTvSalary.setText("¥" + resumeInfo.getExpect_salary());
        mTvAddress.setText(resumeInfo.getExpect_area());
        mTvSelfIntroduce.setText(resumeInfo.getSelf_desc());
        if (resumeInfo.getWork_status() != null && resumeInfo.getWork_status().equals("1")) {
            mTvState.setText("正在找工作");
        } else {
            mTvState.setText("已经找到工作了");
        }

        mTvUserName.setText(resumeInfo.getName());
        mTvPhone.setText(resumeInfo.getPhone());
        // Unlike RecruitmentActivity, this line shows no area: sex "1" with age 30 gives "男 | 30",
        // and any other sex value, null included, gives the "女" form.
        if (resumeInfo.getSex() != null && resumeInfo.getSex().equals("1")) {
            mTvSexAge.setText("男 | " + resumeInfo.getAge());
        } else {
            mTvSexAge.setText("女 | " + resumeInfo.getAge());
        }
        id = resumeInfo.getId();
        // A new adapter is set on every response, so the tag list is rebuilt from the latest
        // job_type list each time.
        mTfOffice.setAdapter(new MyTagAdapter(resumeInfo.getJob_type()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the resume again when the user comes back, for example from the edit screen.
        recruitInfoPresent.getMyResume(SPUtils.getInstance().getString("id"));
    }


    /**
     * An inner class, so it can use the activity as the Context for inflating each tag.
     */
    class MyTagAdapter extends TagAdapter<ResumeInfoBean.JobTypeBean> {
        public MyTagAdapter(List<ResumeInfoBean.JobTypeBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, ResumeInfoBean.JobTypeBean jobType) {
            // Inflating with a null parent means the root layout params of tag_item_office are not
            // applied.
            View view = LayoutInflater.from(ResumeDetialActivity.this).inflate(R.layout.tag_item_office, null);
            TextView textView = view.findViewById(R.id.tv_name);
            ImageView tagImg = view.findViewById(R.id.img_tag);
            // The tag layout's image is hidden, so each tag shows only its text.
            tagImg.setVisibility(View.GONE);
            textView.setText(jobType.getTitle());
            return view;
        }
    }
}
