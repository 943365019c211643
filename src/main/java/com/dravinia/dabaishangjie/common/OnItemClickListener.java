/*
 * Callback receiving the tapped row view and its adapter position.
 */
package com.dravinia.dabaishangjie.common;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v, int position);
}
