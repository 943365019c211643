// Stand-in for com.hss01248.dialog.interfaces.MyItemDialogListener (hss01248 DialogUtil, served
// only by JitPack): the item the user picked in a list dialog.
package com.hss01248.dialog.interfaces;

public abstract class MyItemDialogListener {

    public abstract void onItemClick(CharSequence text, int position);
}
