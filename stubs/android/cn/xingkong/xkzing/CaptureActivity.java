// Stand-in for cn.xingkong.xkzing.CaptureActivity (private QR scanner library, not served): the
// camera is a device, so the user types the code and confirms; the activity finishes with
// RESULT_OK and the String extra "result". Its views are built in code.
package cn.xingkong.xkzing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("请输入二维码内容");
        final EditText code = new EditText(this);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("result", code.getText().toString()));
            finish();
        });
        layout.addView(hint);
        layout.addView(code);
        layout.addView(confirm);
        setContentView(layout);
    }
}
