/*
 * Callback receiving the long-pressed row view and its adapter position.
 */
package com.dravinia.dabaishangjie.common;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View v, int position);
}
