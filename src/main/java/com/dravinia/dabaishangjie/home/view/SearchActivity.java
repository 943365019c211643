/*
 * Runs a goods search screen. A spinner picks the search type, and the text field swaps the area
 * under the toolbar between a record fragment (empty text) and a result fragment (any text). The
 * start button sends the query through GoodsPresentImpl and appends it to the stored "record"
 * list. The presenter reports back through the BaseView methods; showData(String) parses the JSON
 * into SearchBean items and posts them on EventBus for SearchResultFragment, and the coordinate
 * string from the intent reaches both each result fragment's arguments and the first posted item.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.home.bean.SearchBean;
import com.dravinia.dabaishangjie.shop.present.GoodsPresentImpl;
import com.dravinia.dabaishangjie.util.FragmentUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.SizeUtils;
import com.dravinia.dabaishangjie.widget.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 搜索部分：搜索主页面
 */

public class SearchActivity extends BaseActivity implements BaseView {

    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_start_search)
    TextView mTvStartSearch;
    @BindView(R.id.spinner_search)
    Spinner mSpinnerSearch;
    @BindView(R.id.layout_above)
    FrameLayout mLayoutAbove;
    @BindView(R.id.img_back)
    ImageView mImgBack;

    /**
     * Last text seen by onTextChanged; showData copies it onto the first result so the result list
     * knows the query.
     */
    private String searchText;//输入框文字
    /**
     * One-based spinner index as a string; it stays null until the spinner reports a selection.
     */
    private String type;//搜索的类型
    private FragmentManager fm;
    private GoodsPresentImpl mGoodsPresent;
    /**
     * Read from the "data" intent extra in initParms and passed on unchanged.
     */
    private String lntng;//经纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {
        lntng = getIntent().getStringExtra("data");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void doBusiness(final Context mContext) {
        // Hides the toolbar inherited from BaseActivity, since this layout has its own back and
        // search controls.
        mLayoutToolbar.setVisibility(View.GONE);
        mGoodsPresent = new GoodsPresentImpl(this, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pushes the drop-down 20 dp below the spinner; the version guard is there because
            // this setter only exists from API 16.
            mSpinnerSearch.setDropDownVerticalOffset(SizeUtils.dp2px(20));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item);
        // Entries come from the week string array, and their order defines the type codes sent
        // with a search.
        String[] searchTypes = getResources().getStringArray(R.array.week);
        for (int i = 0; i < searchTypes.length; i++) {
            adapter.add(searchTypes[i]);
        }
        mEtSearch.setRightIcon(R.mipmap.ic_delet_et);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerSearch.setAdapter(adapter);
        mSpinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position is zero-based, so the first entry gives "1" and the third gives "3".
                type = position+1+"";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fm = getSupportFragmentManager();
        Fragment searchRecordFragment = new SearchRecordFragment();
        // The record fragment is shown first because the field starts empty.
        FragmentUtils.add(fm,searchRecordFragment,R.id.layout_above);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString();
                searchText = content;
                // Every change builds a new fragment and replaces the current one, so typing "ab"
                // creates two result fragments in turn, and clearing the field brings back a fresh
                // record fragment.
                if (content.length()<1){
                    Fragment searchRecordFragment = new SearchRecordFragment();
                    FragmentUtils.replace(fm,searchRecordFragment,R.id.layout_above);
                }else {
                    Fragment searchResultFragment = new SearchResultFragment();
                    //传入经纬度
                    Bundle bundle = new Bundle();
                    // Same key that SearchResultFragment reads in its setArguments override.
                    bundle.putString("data",lntng);
                    searchResultFragment.setArguments(bundle);
                    FragmentUtils.replace(fm,searchResultFragment,R.id.layout_above);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
    @OnClick({R.id.img_back, R.id.tv_start_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_start_search:
                // The query is read straight from the field and sent with the type last picked on
                // the spinner.
                String content = mEtSearch.getText().toString();
                //发送请求
                mGoodsPresent.searchGoods(content,type);
                //保存搜索记录
                List<Map<String, String>> info = SPUtils.getInfo(this,"record");
                Map<String,String> map = new HashMap<>();
                map.put("type",type);
                map.put("index",content);
                info.add(map);
                SPUtils.saveInfo(this,"record",info);
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Only dismisses the loading dialog; showProgress shows nothing on this screen.
        StyledDialog.dismissLoading();
    }

    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        // Gson gives null for a null or empty string, which the check below covers.
        List<SearchBean> results = gson.fromJson(data, new TypeToken<List<SearchBean>>() {
        }.getType());
        // A missing or empty list posts nothing, so the result fragment keeps what it already
        // shows.
        if (results != null && !results.isEmpty()){
            results.get(0).setIndex(searchText);
            results.get(0).setLntng(lntng);
            // The posted type matches the List<SearchBean> subscriber in SearchResultFragment;
            // only subscribers registered at this moment receive the event.
            EventBus.getDefault().post(results);
        }
    }

}
