/*
 * addData(list, keyword) stores the keyword before adding the rows, and bindData colours the first
 * occurrence of it in each row's name. The keyword is one field for the whole adapter, so a later
 * call changes the colouring of every row on its next bind, including rows added earlier.
 */
package com.dravinia.dabaishangjie.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.home.bean.SearchBean;

import java.util.List;

/**
 * Search hits: the goods name, or the store name for a store, with the searched text in red.
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<SearchBean> {
    /**
     * The last keyword given to addData. It is null until then, and null or empty means no
     * highlight.
     */
    private String keyword;

    public SearchResultAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Sets the keyword first, so the rows added by the inherited addData are bound with it.
     */
    public void addData(List<SearchBean> list, String keyword) {
        this.keyword = keyword;
        addData(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_search_result_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SearchBean bean = mData.get(position);
        // The goods name wins when present. An empty or null goods name falls back to the store
        // name, which may itself be null.
        String name = TextUtils.isEmpty(bean.getGoods_name()) ? bean.getShop_name() : bean.getGoods_name();
        if (name == null) {
            name = "";
        }
        SpannableString text = new SpannableString(name);
        // indexOf is case-sensitive and finds only the first match. For example, name "apple pie"
        // with keyword "pie" gives start 6 and colours indexes 6 up to 9. A keyword not found
        // gives -1 and no span.
        int start = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (start >= 0) {
            // Each bind builds a new SpannableString, so a recycled row keeps no old colour.
            // EXCLUSIVE_EXCLUSIVE leaves text inserted at the span's edges uncoloured.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.item_red)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.mTvSearchName.setText(text);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_name)
        TextView mTvSearchName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
