/*
 * Abstract RecyclerView adapter that keeps its items in an ArrayList and leaves view creation and
 * binding to subclasses. onBindViewHolder attaches click and long-click handlers to each row, then
 * hands off to bindData. The handlers report the row view and bound position to whichever listener
 * is set when the click happens. clearData and addData change the list and redraw every row.
 */
package com.dravinia.dabaishangjie.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description:RecyclerView通用适配器
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter{
        protected List<T> mData;
        protected LayoutInflater mInflater;
        protected Context mContext;
        /**
         * Currency formatter for subclasses, using the default locale and at most two fraction
         * digits.
         */
        protected NumberFormat nf;

        public BaseRecyclerAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mData = new ArrayList<>();
            nf=NumberFormat.getCurrencyInstance();
            nf.setMaximumFractionDigits(2);
        }

        public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Listeners are re-created on every bind. The listener fields are read only when the
            // click happens, so a setter called after binding still takes effect.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press. With no listener set it returns
                    // false, so the view's normal handling continues.
                    if (mOnLongClickListener!=null){
                        mOnLongClickListener.onItemLongClick(holder.itemView,position);
                        return true;
                    }
                    return false;
                }
            });
            // Subclass binding runs after the handlers are attached, so a subclass can still
            // replace them on the same itemView.
            bindData(holder, position);
        }


        public abstract void bindData(RecyclerView.ViewHolder holder, int position);

        //清除数据
        public void clearData() {
            mData.clear();
            notifyDataSetChanged();
        }

        public void addData(List<T> list) {
            // Appends to the current items rather than replacing them; call clearData first to
            // replace. A full data-change notice makes all visible rows rebind.
            mData.addAll(list);
            notifyDataSetChanged();
        }

        private OnItemClickListener mItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mItemClickListener = onItemClickListener;
        }

        private OnItemLongClickListener mOnLongClickListener;

        public void setOnLongClickListenerr(OnItemLongClickListener onLongClickListener) {
            this.mOnLongClickListener=onLongClickListener;
        }

    public T getItemData(int postion) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return mData.get(postion);
    }

    @Override
    public int getItemCount() {
        // Reports zero rather than failing if a subclass sets mData to null.
        return mData == null ? 0 : mData.size();
    }
}
