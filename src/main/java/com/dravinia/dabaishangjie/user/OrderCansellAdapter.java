/*
 * Lists cancellation reasons as selectable ConfigInfo rows and records the chosen reason in
 * content. bindData draws each row on or off from isCheck. Only the last row can show an EditText
 * for a free-text reason, whose text reaches content through a TextWatcher stored on the holder.
 * content changes only when a checked row binds or that text changes, so unchecking every row
 * leaves the last value in place.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;

public class OrderCansellAdapter extends BaseRecyclerAdapter<ConfigInfo> {

    /**
     * Holds the chosen reason for the caller to read. For a checked option it is the title; for
     * the last option it is the text typed in its EditText, kept across re-binds. If more than one item
     * is checked, the one bound last wins.
     */
    public String content;

    public OrderCansellAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.rv_order_cansell_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        if (mData.get(position).isCheck()) {
            if (position == mData.size() - 1) {
                // Seeded from the current text so content is correct even if the user types
                // nothing more.
                content = holder.mEtAlsoReason.getText().toString();
                // Each text change overwrites content with the EditText's current text; the
                // holder keeps one watcher, replaced on every bind.
                holder.mEtAlsoReason.removeTextChangedListener(holder.mWatcher);
                holder.mEtAlsoReason.addTextChangedListener(holder.mWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        content = holder.mEtAlsoReason.getText()
                                .toString();

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            } else {
                content = mData.get(position).getTitle();
            }
            // The on or off icon is set in both branches because holders are recycled between
            // checked and unchecked rows.
            holder.mImgIndex.setImageResource(R.mipmap.ic_order_click_on);
        } else {
            holder.mImgIndex.setImageResource(R.mipmap.ic_order_click_off);
        }

        // Only the last row shows the EditText, and only while it is checked. Every other row
        // hides it, since a recycled holder may have shown it before.
        if (position == mData.size() - 1) {
            if (mData.get(position).isCheck()) {
                holder.mEtAlsoReason.setVisibility(View.VISIBLE);
            } else {
                holder.mEtAlsoReason.setVisibility(View.GONE);
            }
        } else {
            holder.mEtAlsoReason.setVisibility(View.GONE);
        }


        // The title is set on every row, the last one included, even when that row's reason comes
        // from the typed text.
        holder.mTvReason.setText(mData.get(position).getTitle());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_reason)
        TextView mTvReason;
        @BindView(R.id.img_index)
        ImageView mImgIndex;
        @BindView(R.id.et_also_reason)
        EditText mEtAlsoReason;
        /**
         * Kept so the previous watcher can be removed before a new one is added; otherwise each
         * re-bind would stack another listener on the EditText.
         */
        TextWatcher mWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
