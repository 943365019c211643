// Stand-in for com.hss01248.dialog.interfaces.MyDialogListener (hss01248 DialogUtil, served only
// by JitPack): the buttons of an alert dialog, first and second.
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();
}
