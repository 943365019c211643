/*
 * Runs a job search screen that starts by listing hot jobs and switches to search results on
 * demand. doBusiness requests the hot list from RecruitInfoPresentImpl using the "id" saved in
 * SPUtils. The presenter's answers come back through showData(String), which uses the search field
 * to decide whether the JSON is the hot list or a search result. The hot list is cached in
 * recommentData, so clearing the field shows it again without a new request, and tapping any item
 * opens OfficeDetialActivity with that job's id.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.home.HotJobAdapter;
import com.dravinia.dabaishangjie.home.bean.JobBean;
import com.dravinia.dabaishangjie.home.present.RecruitInfoPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.widget.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.ArrayList;
import java.util.List;

public class SearchWorkActivity extends BaseActivity implements BaseView{

  @BindView(R.id.img_self_back)
  ImageView mImgSelfBack;
  @BindView(R.id.et_search_job)
  ClearEditText mEtSearchJob;
  @BindView(R.id.tv_start_search)
  TextView mTvStartSearch;
  @BindView(R.id.layout_search)
  LinearLayout mLayoutSearch;
  @BindView(R.id.l_job_recommend)
  TextView mLJobRecommend;
  @BindView(R.id.rv_recomment_job)
  RecyclerView mRvRecommentJob;
  private HotJobAdapter hotJobAdapter;
  private RecruitInfoPresentImpl recruitInfoPresent;
  /**
   * Only the first page of 15 jobs is requested; neither value changes afterwards.
   */
  private int page = 1;
  private int pageSize = 15;
  /**
   * Cached hot job list; it starts empty and is replaced when the hot list arrives.
   */
  private List<JobBean> recommentData;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void initParms(Bundle params) {
    recommentData = new ArrayList<>();
    recruitInfoPresent = new RecruitInfoPresentImpl(this,this);
    hotJobAdapter = new HotJobAdapter(this);
  }

  @Override public int bindLayout() {
    return R.layout.activity_search_work;
  }

  @Override public void doBusiness(Context mContext) {
    setTopTitle("职位搜索");
    mLayoutToolbar.setVisibility(View.GONE);
    mRvRecommentJob.setLayoutManager(new LinearLayoutManager(this));
    mRvRecommentJob.setAdapter(hotJobAdapter);
    // The third argument is the "id" value stored in shared preferences.
    recruitInfoPresent.getHotJob(page,pageSize,SPUtils.getInstance().getString("id"));
    hotJobAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("id",hotJobAdapter.getItemData(position).getId());
        intent.setClass(SearchWorkActivity.this,OfficeDetialActivity.class);
        startActivity(intent);
      }
    });

    mEtSearchJob.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // While text remains, nothing changes and the current results stay. Once the field is
        // empty, the header returns to hot jobs and the cached list is shown.
        if (s != null && s.length() >0){
          return;
        }else {
          mLJobRecommend.setText("热门职位");
          hotJobAdapter.clearData();
          hotJobAdapter.addData(recommentData);
        }

      }
    });
  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void showErrorToast(String msg) {

  }

  @Override public void showData(Object data) {

  }

  @Override public void showData(String data) {
    Gson gson = new Gson();
    // An empty field means the reply is the hot list, which is cached and appended without
    // clearing. Any other text means a search result, which replaces the list.
    if (TextUtils.isEmpty(mEtSearchJob.getText().toString().trim())){
      recommentData = gson.fromJson(data,new TypeToken<List<JobBean>>(){}.getType());
      hotJobAdapter.addData(recommentData);
    }else {
      List<JobBean> search = gson.fromJson(data,new TypeToken<List<JobBean>>(){}.getType());
      hotJobAdapter.clearData();
      hotJobAdapter.addData(search);
    }

  }


  @OnClick({R.id.tv_start_search, R.id.img_self_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_start_search:
        String content = mEtSearchJob.getText().toString().trim();
        // Blank or whitespace-only input only shows a toast; otherwise the trimmed text is
        // searched.
        if (TextUtils.isEmpty(content)){
          XKToast.showToastSafe("搜索内容不能为空");
        }else {
          mLJobRecommend.setText("搜索结果");
          recruitInfoPresent.searchJob(content);
        }

        break;
      case R.id.img_self_back:
        onBackPressed();
        break;
    }
  }
}
