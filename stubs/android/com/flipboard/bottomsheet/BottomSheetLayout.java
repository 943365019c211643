// Stand-in for com.flipboard.bottomsheet.BottomSheetLayout (Flipboard bottomsheet-core, not served):
// the app only binds it as the FrameLayout holding its content and shows no sheet in it.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
