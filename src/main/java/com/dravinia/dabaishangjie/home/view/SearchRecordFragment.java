package com.dravinia.dabaishangjie.home.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Map;

/**
 * Search history: the texts SearchActivity saved under "record", one tag each.
 */
public class SearchRecordFragment extends Fragment {
    @BindView(R.id.tf_foot_record)
    TagFlowLayout tfFootRecord;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        List<Map<String, String>> record = SPUtils.getInfo(getActivity(), "record");
        tfFootRecord.setAdapter(new TagAdapter<Map<String, String>>(record) {
            @Override
            public View getView(FlowLayout parent, int position, Map<String, String> item) {
                View tag = LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_office, null);
                tag.findViewById(R.id.img_tag).setVisibility(View.GONE);
                ((TextView) tag.findViewById(R.id.tv_name)).setText(item.get("index"));
                return tag;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
