/*
 * Shows the saved search history as a flow of tags and replays a search when a tag is tapped.
 * onCreateView reads the saved entries once through SPUtils and gives the same list to the tag
 * adapter and to the click listener, so a position means the same entry in both. A tap writes the
 * entry's type and text into the host activity's spinner and search box. It then clicks the host's
 * start-search view on a later pass of the message queue. ButterKnife binds the tag layout when
 * the view is created, and onDestroyView releases it.
 */
package com.dravinia.dabaishangjie.home.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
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
    /**
     * Set by bind in onCreateView and released in onDestroyView, so bind must run before unbind.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each map holds the searched text under "index" and may hold the spinner type under
        // "type"; both anonymous classes below capture this list.
        final List<Map<String, String>> record = SPUtils.getInfo(getActivity(), "record");
        tfFootRecord.setAdapter(new TagAdapter<Map<String, String>>(record) {
            @Override
            public View getView(FlowLayout parent, int position, Map<String, String> item) {
                // Inflated without a parent, so the root layout params from tag_item_office are
                // not applied to the returned tag.
                View tag = LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_office, null);
                // The icon slot of the shared tag layout is hidden so only the text shows.
                tag.findViewById(R.id.img_tag).setVisibility(View.GONE);
                ((TextView) tag.findViewById(R.id.tv_name)).setText(item.get("index"));
                return tag;
            }
        });
        // a tag searches its text again, with the type it was searched with
        tfFootRecord.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, FlowLayout parent) {
                final View start = getActivity().findViewById(R.id.tv_start_search);
                // An entry saved without a type leaves the spinner where it is.
                String type = record.get(position).get("type");
                // Types are stored 1-based and spinner positions are 0-based, so a saved "2"
                // selects position 1; passing false selects it without animation.
                if (type != null) {
                    ((Spinner) getActivity().findViewById(R.id.spinner_search)).setSelection(Integer.parseInt(type) - 1, false);
                }
                ((EditText) getActivity().findViewById(R.id.et_search)).setText(record.get(position).get("index"));
                // after the spinner has told SearchActivity the type
                start.post(new Runnable() {
                    @Override
                    public void run() {
                        start.performClick();
                    }
                });
                // Returning true reports the tap as handled.
                return true;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field so the fragment no longer keeps the destroyed view hierarchy.
        unbinder.unbind();
    }
}
