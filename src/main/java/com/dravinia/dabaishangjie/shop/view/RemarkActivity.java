/*
 * Lets the user write an order remark with an optional invoice title and hands it back through
 * EventBus. Checking the yes radio button shows the invoice input. The title-bar confirm button
 * checks that a title was entered when yes is checked, joins the remark and the title into one
 * string, posts it as an AddressItem of type 1 and closes the screen.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.shop.bean.AddressItem;
import com.xingkong.xinkong_library.util.XKToast;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

public class RemarkActivity extends BaseActivity {
    @BindView(R.id.tag_remark)
    TagFlowLayout mTagRemark;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rb_yes)
    RadioButton mRbYes;
    @BindView(R.id.layout_invoice)
    LinearLayout mLayoutInvoice;
    @BindView(R.id.et_invoice)
    EditText mEtInvoice;
    @BindView(R.id.rb_no)
    RadioButton mRbNo;
    private String[] mVals = new String[]{"不吃辣","不吃辣","不吃辣","不吃辣","不吃辣","不吃辣","不吃辣","不吃辣","不吃辣"};

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_remark;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("备注");
        LayoutInflater.from(mContext);
        mTvTitleRight.setText("确定");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mImgTopRight.setVisibility(View.GONE);
        // Starts with the no option checked, so by default confirm does not require a title.
        mRbNo.setChecked(true);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = mEtContent.getText().toString();
                String invoice = mEtInvoice.getText().toString().trim();
                // A title is required only when yes is checked; with no checked, any text left in
                // the invoice field is still appended below.
                if(mRbYes.isChecked()&&TextUtils.isEmpty(invoice)){
                    XKToast.showToastSafe("请输入正确的发票抬头");
                    return;
                }
// The invoice title follows the remark, or a fixed prefix when the remark is empty.
if(  TextUtils.isEmpty(content)){
    content="无"+invoice;
} else {
    // No separator is added, e.g. remark "less ice" with title "ABC" gives "less iceABC".
    content += invoice;
}
                // Posted to the default EventBus with type 1 and the joined text as content, then
                // the screen closes.
                AddressItem item = new AddressItem();
                item.setType(1);
                item.setContent(content);
                EventBus.getDefault().post(item);

                finish();
            }
        });
        mRbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The invoice input is visible only while yes is checked; when yes becomes
                // unchecked the input is hidden again.
                if(isChecked){//选择了
                    mRbYes.setChecked(true);
                    mLayoutInvoice.setVisibility(View.VISIBLE);
                }else{
                    mRbYes.setChecked(false);
                    mLayoutInvoice.setVisibility(View.GONE);

                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
