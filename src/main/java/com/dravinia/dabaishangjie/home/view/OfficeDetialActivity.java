/*
 * Shows one job posting: it asks the presenter for the posting's details when the screen starts,
 * gets them back as a JSON string in showData(String), and fills the ButterKnife-bound views from
 * them. The posting id arrives as the intent extra "id", and the value stored under "id" in
 * SPUtils is sent with it on every request. jobId and contantPhone are the only state the click
 * handler shares with the rest: jobId feeds the detail, collect and apply calls, and contantPhone
 * is set only once showData(String) has run.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.home.bean.JobDetailBean;
import com.dravinia.dabaishangjie.home.present.RecruitInfoPresentImpl;
import com.dravinia.dabaishangjie.util.PhoneUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.TimeUtils;
import com.google.gson.Gson;
import com.xingkong.xinkong_library.util.XKToast;

public class OfficeDetialActivity extends BaseActivity implements BaseView {

    @BindView(R.id.tv_office_name)
    TextView mTvOfficeName;
    @BindView(R.id.tv_publish_time)
    TextView mTvPublishTime;
    @BindView(R.id.tv_salary)
    TextView mTvSalary;
    @BindView(R.id.tv_experience)
    TextView mTvExperience;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_number_recruits)
    TextView mTvNumberRecruits;
    @BindView(R.id.tv_scan_times)
    TextView mTvScanTimes;
    @BindView(R.id.layout_office_reqest)
    LinearLayout mLayoutOfficeReqest;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_office_tag)
    LinearLayout mTvOfficeTag;
    @BindView(R.id.l_contact_name)
    TextView mLContactName;
    @BindView(R.id.l_contact_phone)
    TextView mLContactPhone;
    @BindView(R.id.l_work_address)
    TextView mLWorkAddress;
    @BindView(R.id.tv_contact_name)
    TextView mTvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_work_address)
    TextView mTvWorkAddress;
    @BindView(R.id.tv_copy_address)
    TextView mTvCopyAddress;
    @BindView(R.id.tv_office_type)
    TextView mTvOfficeType;
    @BindView(R.id.tv_office_desc)
    TextView mTvOfficeDesc;
    @BindView(R.id.tv_expand_info)
    TextView mTvExpandInfo;
    @BindView(R.id.tv_company_name1)
    TextView mTvCompanyName1;
    @BindView(R.id.tv_company_large)
    TextView mTvCompanyLarge;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.tv_company_desc)
    TextView mTvCompanyDesc;
    @BindView(R.id.tv_expand_info_company)
    TextView mTvExpandInfoCompany;
    @BindView(R.id.rv_recomment_office)
    RecyclerView mRvRecommentOffice;
    @BindView(R.id.layout_call_phone)
    LinearLayout mLayoutCallPhone;
    @BindView(R.id.layout_collect)
    LinearLayout mLayoutCollect;
    @BindView(R.id.tv_appy_office)
    TextView mTvAppyOffice;
    @BindView(R.id.g1)
    View mG1;
    @BindView(R.id.g3)
    Guideline mG3;
    @BindView(R.id.g4)
    Guideline mG4;
    @BindView(R.id.layout_company_info)
    LinearLayout mLayoutCompanyInfo;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.img_collect_flag)
    ImageView mImgCollectFlag;
    @BindView(R.id.tv_collect_flag)
    TextView mTvCollectFlag;
    /**
     * Created in initParms, which passes this activity twice: once as the context and once as the
     * BaseView the presenter answers through. doBusiness relies on it already being set.
     */
    private RecruitInfoPresentImpl mRecruitInfoPresent;
    /**
     * Posting id read from the intent in doBusiness. It stays null if the extra is missing, and
     * that null is then passed to all three presenter calls.
     */
    private String jobId;
    /**
     * Contact number kept from the last parsed posting for the call button. It is null until
     * showData(String) has run, so a tap before then passes null to PhoneUtils.dial.
     */
    private String contantPhone;


    @Override
    public void initParms(Bundle params) {

        mRecruitInfoPresent = new RecruitInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_office_detial;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("职位详情");
        jobId = getIntent().getStringExtra("id");
        // Here the posting id goes first and the stored "id" second. The collect and apply calls
        // below take the same two values in the opposite order.
        mRecruitInfoPresent.getJobDetail(jobId, SPUtils.getInstance().getString("id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field and every click listener exists only after this call. ButterKnife
        // searches the window's decor view for them.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_copy_address, R.id.tv_expand_info, R.id.tv_expand_info_company,
            R.id.layout_call_phone, R.id.layout_collect, R.id.tv_appy_office})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_address:
                // Copies the address exactly as displayed, trimmed of surrounding whitespace, as a
                // plain-text clip.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData clipData = ClipData.newPlainText("Label", mTvWorkAddress.getText().toString().trim());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(clipData);
                XKToast.showToastSafe("复制成功");
                break;
            case R.id.tv_expand_info:
                // The toggle is keyed on the current line count: collapsed text reports 3, so it
                // expands to at most 100 lines, and any other count collapses back. Example: a
                // 7-line description shows 3 lines; a tap finds 3 and opens all 7, and the next
                // tap finds 7 and cuts it back to 3.
                if (mTvOfficeDesc.getLineCount() == 3) {
                    mTvOfficeDesc.setMaxLines(100);
                    mTvExpandInfo.setText("收起信息");
                } else {
                    mTvExpandInfo.setText("张开信息");
                    mTvOfficeDesc.setMaxLines(3);
                }
                break;
            case R.id.layout_call_phone:
                PhoneUtils.dial(contantPhone);
                break;
            case R.id.layout_collect:
                // Stored "id" first, jobId second, the reverse of the getJobDetail argument order.
                mRecruitInfoPresent.getCollectJob(SPUtils.getInstance().getString("id"),jobId);

                break;
            case R.id.tv_appy_office:
                mRecruitInfoPresent.applySelfJob(SPUtils.getInstance().getString("id"),jobId);

                break;
            default:
                break;
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        // Gson maps the JSON onto JobDetailBean by field name, and the result is logged back out
        // re-serialised. A null or empty string gives a null job, which the getters below are then
        // called on.
        Gson gson = new Gson();
        JobDetailBean job = gson.fromJson(data, JobDetailBean.class);
        L.json(gson.toJson(job));
        mTvOfficeName.setText(job.getTitle());
        mTvPublishTime.setText(TimeUtils.getFriendlyTimeSpanByNow(job.getAdd_time()));
        mTvOfficeDesc.setText(job.getWork_desc());
        mTvContactName.setText(job.getContact_people());
        mTvContactPhone.setText(job.getContact_phone());
        // Values are concatenated as returned. For example, salary "3000" shows as "¥3000", see 12
        // as "已浏览12次" and people_number 5 as "招聘人数: 5人".
        mTvSalary.setText("¥" + job.getSalary());
        mTvWorkAddress.setText(job.getWork_area());
        mTvScanTimes.setText("已浏览" + job.getSee() + "次");
        mTvOfficeType.setText(job.getJob_type());
        mTvNumberRecruits.setText("招聘人数: " + job.getPeople_number() + "人");
        mTvCompanyName.setText(job.getCompany_name());
        contantPhone = job.getContact_phone();

        // Under 3 lines hides the expand toggle. 3 or more shows it. The count is read once the
        // new text has been laid out; right after setText it is still the old one.
        mTvOfficeDesc.post(new Runnable() {
            @Override
            public void run() {
        if (mTvOfficeDesc.getLineCount() < 3) {
            mTvExpandInfo.setVisibility(View.GONE);
        } else {
            mTvExpandInfo.setVisibility(View.VISIBLE);
        }
            }
        });

        // The company block is shown only when work_way is exactly the string "1". Any other value,
        // or none, hides it.
        if ("1".equals(job.getWork_way())) {

            mLayoutCompanyInfo.setVisibility(View.VISIBLE);
        } else {
            mLayoutCompanyInfo.setVisibility(View.GONE);
        }

        // A record of 101 enables the apply button in red, and 100 greys it out and disables it.
        // Any other value leaves the button as it was.
        if (job.getRecord() == 101) {
            mTvAppyOffice.setEnabled(true);
            mTvAppyOffice.setBackgroundColor(ContextCompat.getColor(this, R.color.item_red));
            mTvAppyOffice.setText("申请职位");
        }else if(job.getRecord() == 100) {
        mTvAppyOffice.setBackgroundColor(Color.parseColor("#C6C6C6"));
        mTvAppyOffice.setEnabled(false);
            mTvAppyOffice.setText("已申请");
    }

        // collect uses the same codes: 101 shows the empty icon and "收藏", and 100 shows the filled
        // icon with red "取消收藏". Other values change nothing.
        if(job.getCollect() == 101){
            mTvCollectFlag.setText("收藏");
            mImgCollectFlag.setImageResource(R.mipmap.ic_recruit_no_collect);
            mTvCollectFlag.setTextColor(ContextCompat.getColor(this,R.color.font_content));
        } else if(job.getCollect() == 100){
            mTvCollectFlag.setTextColor(ContextCompat.getColor(this,R.color.item_red));
            mImgCollectFlag.setImageResource(R.mipmap.ic_recruit_collect);
            mTvCollectFlag.setText("取消收藏");
        }


    }

}
