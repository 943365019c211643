package com.dravinia.dabaishangjie.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.home.OfficeItemAdapter;
import com.dravinia.dabaishangjie.home.bean.OfficeBean;
import com.dravinia.dabaishangjie.home.present.RecruitInfoPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.List;

/**
 * One tab of RecruitmentActivity. The "id" argument is the list type sent to JobLikeHistoryCollect:
 * 0 jobs of interest, 1 my applications, 2 my collections. A row opens the job's details.
 */
public class OfficeItemFragment extends Fragment implements BaseView {
    @BindView(R.id.rv_office_record)
    RecyclerView mRvOfficeRecord;
    Unbinder unbinder;
    private OfficeItemAdapter mAdapter;
    private RecruitInfoPresentImpl recruitInfoPresent;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        type = getArguments().getInt("id");
        recruitInfoPresent = new RecruitInfoPresentImpl(getActivity(), this);
        mAdapter = new OfficeItemAdapter(getActivity(), recruitInfoPresent, type);
        mRvOfficeRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOfficeRecord.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), OfficeDetialActivity.class);
                intent.putExtra("id", mAdapter.getItemData(position).getId());
                startActivity(intent);
            }
        });
        return view;
    }

    /** Loaded on every return to the screen, so jobs applied for or collected in the details show. */
    @Override
    public void onResume() {
        super.onResume();
        mAdapter.clearData();
        recruitInfoPresent.getJobLikeHistoryCollect(SPUtils.getInstance().getString("id"), String.valueOf(type));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showData(Object o) {

    }

    /**
     * A list is the tab's jobs. Any other reply answers an application made from a row, so the
     * list is loaded again to show the new state.
     */
    @Override
    public void showData(String data) {
        if (data.startsWith("[")) {
            List<OfficeBean> list = new Gson().fromJson(data, new TypeToken<List<OfficeBean>>() {
            }.getType());
            mAdapter.addData(list);
        } else {
            mAdapter.clearData();
            recruitInfoPresent.getJobLikeHistoryCollect(SPUtils.getInstance().getString("id"), String.valueOf(type));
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
}
