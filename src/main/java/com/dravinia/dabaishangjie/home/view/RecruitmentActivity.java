/*
 * Shows the job-seeker home screen: a title bar with a search button, a tab strip over three pages
 * of job lists, and a card with the user's own resume. initParms must run before doBusiness,
 * because doBusiness hands the fragment list to the pager adapter and calls the presenter that
 * initParms creates. The presenter is built with this activity as its view, and the resume arrives
 * as a JSON string in showData(String), which chooses between the filled-in card and the "not
 * filled in" layout. The resume is requested again in onRestart, so changes made on the screens
 * this one opens are shown on return.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.BaseViewPagerAdapter;
import com.dravinia.dabaishangjie.home.bean.ResumeInfoBean;
import com.dravinia.dabaishangjie.home.present.RecruitInfoPresentImpl;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.xingkong.xinkong_library.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_finish_info)
    TextView mTvFinishInfo;
    @BindView(R.id.img_avatar)
    CircleImageView mImgAvatar;
    @BindView(R.id.tv_userName)
    TextView mTvUserName;
    @BindView(R.id.tv_user_info)
    TextView mTvUserInfo;
    @BindView(R.id.tv_work_state)
    TextView mTvWorkState;
    @BindView(R.id.tv_update_info)
    TextView mTvUpdateInfo;
    @BindView(R.id.c1)
    ConstraintLayout mC1;
    @BindView(R.id.tab_work)
    TabLayout mTabWork;
    @BindView(R.id.vp_office)
    ViewPager mVpOffice;
    @BindView(R.id.layout_no_finish)
    LinearLayout mLayoutNoFinish;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;

    /**
     * The order here is the tab order, and position i in this array labels fragment i in the list
     * built by initParms.
     */
    private String[] titles = {"感兴趣的职位", "我的申请记录", "我的收藏记录"};
    private List<Fragment> fragments;
    private BaseViewPagerAdapter baseViewPagerAdapter;

    private RecruitInfoPresentImpl recruitInfoPresent;

    @Override
    public void initParms(Bundle params) {
        fragments = new ArrayList<>();
        // The loop count must stay equal to titles.length. Each fragment gets its position (0, 1 or
        // 2) as the "id" argument.
        for (int i = 0; i < 3; i++) {
            OfficeItemFragment officeItemFragment = new OfficeItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            officeItemFragment.setArguments(bundle);
            fragments.add(officeItemFragment);
        }
        // The activity is passed twice, once as the Context and once as the BaseView that receives
        // results.
        recruitInfoPresent = new RecruitInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_recruitment;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("我要找工作");
        mImgTopRight.setVisibility(View.VISIBLE);
        mImgTopRight.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search));
        mImgTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchWorkActivity.class);
            }
        });
        // The adapter reads its page titles from titles, and setupWithViewPager then builds one
        // tab per page from those titles.
        baseViewPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mVpOffice.setAdapter(baseViewPagerAdapter);
        mTabWork.setupWithViewPager(mVpOffice);
        // The user id is read from shared preferences under "id", the same key used in onRestart
        // and by ResumeDetialActivity.
        recruitInfoPresent.getMyResume(SPUtils.getInstance().getString("id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the @BindView fields are set only from
        // this point on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_finish_info, R.id.tv_update_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish_info:
                startActivity(ResumeInfoActivity.class);
                break;
            case R.id.tv_update_info:
                startActivity(ResumeDetialActivity.class);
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

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        // Gson maps the JSON keys onto ResumeInfoBean fields by name.
        ResumeInfoBean resumeInfo = gson.fromJson(data, ResumeInfoBean.class);
        if (resumeInfo.getStatus() == 101) {  //未填写简历
            // The two layouts are switched as a pair, so exactly one of the resume card and the
            // empty-state layout is visible after each response.
            mC1.setVisibility(View.GONE);
            mLayoutNoFinish.setVisibility(View.VISIBLE);
        } else {
            mC1.setVisibility(View.VISIBLE);
            mLayoutNoFinish.setVisibility(View.GONE);
            mTvUserName.setText(resumeInfo.getName());
            // The avatar comes from shared preferences under "avata", not from the parsed resume.
            GlideImageLoader.displayImage(this, SPUtils.getInstance().getString("avata"), mImgAvatar);
            // Only the string "1" selects the first label; null or any other value falls to the
            // else branch. For sex "1", age 25 and area "Beijing" the line reads "男 | 25 |
            // Beijing".
            if (resumeInfo.getSex() != null && resumeInfo.getSex().equals("1")) {
                mTvUserInfo.setText("男 | " + resumeInfo.getAge() + " | " + resumeInfo.getExpect_area());
            } else {
                mTvUserInfo.setText("女 | " + resumeInfo.getAge() + " | " + resumeInfo.getExpect_area());
            }
            // Same rule as for sex: "1" gives the first status text, and null or any other value
            // gives the second.
            if (resumeInfo.getWork_status() != null && resumeInfo.getWork_status().equals("1")) {
                mTvWorkState.setText("正在找工作");
            } else {
                mTvWorkState.setText("已经找到工作了");
            }


        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, for example after
        // returning from one of the resume screens.
        recruitInfoPresent.getMyResume(SPUtils.getInstance().getString("id"));
    }
}
