/*
 * Activity with a form to create or edit a job-seeker resume: name, phone, birthday, gender, up to
 * five desired offices, expected salary, area, work status and a self introduction. doBusiness
 * fills the form from an optional "job" extra and asks the presenter for the office tree, which
 * showData(String) parses into list. The checked flags on list's children hold the office
 * selection; openPop edits them in a two-column popup, and its OK button copies them into
 * listChild, which drives the tag layout and the submitted job_type. Salary and status use bottom
 * sheets that share one adapter. Submitting checks every field, sends a sorted map to the
 * presenter, and showErrorToast finishes the activity on success.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.PickViewCity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.home.OfficeNameAdapter;
import com.dravinia.dabaishangjie.home.bean.OfficeNameBean;
import com.dravinia.dabaishangjie.home.bean.ResumeInfoBean;
import com.dravinia.dabaishangjie.home.present.RecruitInfoPresentImpl;
import com.dravinia.dabaishangjie.shop.bean.CityData;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.ScreenUtils;
import com.dravinia.dabaishangjie.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.xingkong.xinkong_library.util.XKToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ResumeInfoActivity extends BaseActivity implements BaseView {


    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_user_birthday)
    TextView mTvUserBirthday;
    @BindView(R.id.btn_submit_info)
    Button mBtnSubmitInfo;
    @BindView(R.id.rb_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_famale)
    RadioButton mRbFamale;
    @BindView(R.id.tf_office)
    TagFlowLayout mTfOffice;
    @BindView(R.id.et_user_phone)
    EditText mEtUserPhone;
    @BindView(R.id.tv_like_salary)
    TextView mTvLikeSalary;
    @BindView(R.id.tv_like_address)
    TextView mTvLikeAddress;
    @BindView(R.id.tv_day_state)
    TextView mTvDayState;
    @BindView(R.id.et_self_introducation)
    EditText mEtSelfIntroducation;
    @BindView(R.id.tv_count_number)
    TextView mTvCountNumber;
    /**
     * Chosen values that submit checks for emptiness. They are filled by the pickers or the resume
     * prefill. state is only checked for non-empty; the status value sent comes from
     * statePosition.
     */
    private String birthday, salary, address, state;
    /**
     * Office tree from the server. The checked flag on each child is the single record of which
     * offices are selected.
     */
    private List<OfficeNameBean> list;
    /**
     * Checked children gathered from list, holding the same objects. Each one records its category
     * index (sPosition) and child index (position), so a tag can find its entry in list again.
     */
    private List<OfficeNameBean.ChildrenBean> listChild;
    private List<String> salarys;
    private TimePickerView.Builder timePickerView;
    private RecruitInfoPresentImpl recruitInfoPresent;
    @BindView(R.id.tv_office_like)
    TextView mTvOfficeLike;
    /**
     * officeNameAdapter feeds the popup's category column. adapter is shared by the salary and
     * status sheets, and each sheet clears and refills it before showing.
     */
    private OfficeNameAdapter officeNameAdapter, adapter;
    /**
     * categoryItems has one entry per category (flag 1) and childItems mirrors the shown
     * category's children (flag 2). salaryItems (flag 3) and workState (flag 4) are fixed option
     * lists.
     */
    private List<ConfigInfo> categoryItems, childItems, salaryItems, workState;
    @BindView(R.id.ns_info)
    NestedScrollView mNsInfo;
    private PopupWindow popupWindow;
    /**
     * Index of the category whose children fill the right column. It is kept between popup
     * openings, so the popup reopens on the last category viewed.
     */
    private int officePosition = 0;
    /**
     * Index of the checked status and salary option. statePosition + 1 is sent as work_status, so
     * index 0 means "1".
     */
    private int statePosition, salaryPosition;
    private String work;
    private ResumeInfoBean resume;
    private PickViewCity city;
    private MyTagAdapter myTagAdapter;

    @Override
    public void initParms(Bundle params) {
        salarys = new ArrayList<>();
        recruitInfoPresent = new RecruitInfoPresentImpl(this, this);
        officeNameAdapter = new OfficeNameAdapter(this);
        adapter = new OfficeNameAdapter(this);
        categoryItems = new ArrayList<>();
        childItems = new ArrayList<>();
        list = new ArrayList<>();
        listChild = new ArrayList<>();
        popupWindow = new PopupWindow(this);
        salaryItems = new ArrayList<>();
        // Titles are matched with equals against the resume's expect_salary in doBusiness, so only
        // a value equal to one of these strings is pre-selected.
        salaryItems.add(new ConfigInfo(3, "面议"));
        salaryItems.add(new ConfigInfo(3, "2000以下"));
        salaryItems.add(new ConfigInfo(3, "2000~3000"));
        salaryItems.add(new ConfigInfo(3, "3000~5000"));
        salaryItems.add(new ConfigInfo(3, "5000~8000"));
        salaryItems.add(new ConfigInfo(3, "8000~10000"));
        salaryItems.add(new ConfigInfo(3, "10000以上"));
        workState = new ArrayList<>();
        // Index 0 stands for work_status "1" and index 1 for "2". Both doBusiness and the submit
        // mapping rely on this order.
        workState.add(new ConfigInfo(4, "正在找工作"));
        workState.add(new ConfigInfo(4, "已经找到工作了"));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_resume_info;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("完善求职信息");
        // A null resume means a new resume. When it is non-null the form is in edit mode and its
        // id is sent as rid.
        resume = (ResumeInfoBean) getIntent().getSerializableExtra("job");
        Gson gson = new Gson();
        L.json(gson.toJson(resume));
        if (resume != null) {
            // Checks every option whose title equals the saved salary. If none matches, nothing is
            // checked and salaryPosition stays 0.
            for (int i = 0; i < salaryItems.size(); i++) {
                if (salaryItems.get(i).getTitle().equals(resume.getExpect_salary())) {
                    salaryItems.get(i).setCheck(true);
                    salaryPosition = i;
                }
            }
            // Only "1" selects the first status; any other value selects the second.
            if (resume.getWork_status().equals("1")) {
                workState.get(0).setCheck(true);
                mTvDayState.setText(workState.get(0).getTitle());
            } else {
                workState.get(1).setCheck(true);
                mTvDayState.setText(workState.get(1).getTitle());
            }
            mEtUserName.setText(resume.getName());
            mEtUserPhone.setText(resume.getPhone());
            birthday = resume.getBirthday();
            salary = resume.getExpect_salary();
            address = resume.getExpect_area();
            state = resume.getWork_status();
            // Turns work_status into an index: "1" gives 0 and "2" gives 1. A non-numeric value
            // throws NumberFormatException.
            statePosition = Integer.parseInt(resume.getWork_status()) - 1;
            mEtSelfIntroducation.setText(resume.getSelf_desc());
            mTvUserBirthday.setText(resume.getBirthday());
            mTvLikeAddress.setText(resume.getExpect_area());
            // The label gets a "¥" prefix, while the salary field keeps the bare title that is
            // submitted.
            mTvLikeSalary.setText("¥" + resume.getExpect_salary());
            if (resume.getSex().equals("1")) {
                mRbMale.setChecked(true);
            } else {
                mRbFamale.setChecked(true);
            }
        }
        // The office tree is read by showData(String), which parses the string as a list of
        // OfficeNameBean.
        recruitInfoPresent.getOfficeName();
        mTfOffice.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag removes it and unchecks the matching office entry
                list.get(listChild.get(position).getsPosition())
                        .getChildren().get(listChild.get(position).getPosition()).setChecked(false);
                // Removal comes after unchecking, because the unchecking step reads listChild at
                // position. For example, a tag whose child has sPosition 2 and position 0 first
                // unchecks list[2].children[0], then leaves the list.
                listChild.remove(position);
                mTfOffice.onChanged();
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Only the builder is kept. The birthday click sets the type and builds a new picker each
        // time.
        timePickerView = new TimePickerView.Builder(ResumeInfoActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the date as yyyy-MM-dd, for example 1990-05-03, which is the stored and
                // submitted birthday form.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.getDefault());
                mTvUserBirthday.setText(TimeUtils.date2String(date, dateFormat).trim());
                birthday = TimeUtils.date2String(date, dateFormat);
            }
        });
    }

    @OnClick({R.id.btn_submit_info, R.id.tv_user_birthday, R.id.tv_office_like,
            R.id.tv_like_salary, R.id.tv_like_address, R.id.tv_day_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_info:
                // A TreeMap sends the parameters in key order rather than in insertion order.
                Map<String, String> map = new TreeMap<>();
                String name = mEtUserName.getText().toString().trim();
                String phone = mEtUserPhone.getText().toString().trim();
                String introduce = mEtSelfIntroducation.getText().toString().trim();
                // Reset on each submit so that ids from an earlier attempt are not appended again.
                work = "";
                // The office check runs first and stops before the join below, which needs at
                // least one id.
                if (listChild == null || listChild.size() == 0) {
                    XKToast.showToastSafe("请选择职位");
                    break;
                }
                // Joins ids with a leading comma, then drops it. For example, ids 3 and 7 give
                // ",3,7", and substring(1) turns that into "3,7".
                for (int i = 0; i < listChild.size(); i++) {
                    work += "," + listChild.get(i).getId();
                }
                work = work.substring(1);
                // Checks run in form order. The first failure shows a toast and breaks out of the
                // switch without sending anything.
                if (TextUtils.isEmpty(name)) {
                    XKToast.showToastSafe("姓名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(birthday)) {
                    XKToast.showToastSafe("请选择出生日期");
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    XKToast.showToastSafe("请输入手机号码");
                    break;
                }
                if (TextUtils.isEmpty(work)) {
                    XKToast.showToastSafe("请选择职位");
                    break;
                }
                if (TextUtils.isEmpty(salary)) {
                    XKToast.showToastSafe("请选择您的期望薪资");
                    break;
                }
                if (TextUtils.isEmpty(address)) {
                    XKToast.showToastSafe("请选择工作区域");
                    break;
                }
                if (TextUtils.isEmpty(state)) {
                    XKToast.showToastSafe("请选择目前状态");
                    break;
                }
                if (TextUtils.isEmpty(introduce)) {
                    XKToast.showToastSafe("自我介绍不能为空");
                    break;
                }
                // rid is present only when editing, so its presence separates an update from a new
                // resume.
                if (resume != null) {
                    map.put("rid", resume.getId());
                }
                map.put("uid", SPUtils.getInstance().getString("id"));
                map.put("name", name);
                // Male maps to "1" and anything else to "2", matching the sex check in doBusiness.
                if (mRbMale.isChecked()) {
                    map.put("sex", "1");
                } else {
                    map.put("sex", "2");
                }
                map.put("birthday", birthday);
                map.put("phone", phone);
                map.put("job_type", work);
                map.put("expect_salary", salary);
                map.put("expect_area", address);
                // Built from the index rather than from state, because state can hold either a
                // title or a raw code.
                map.put("work_status", "" + (statePosition + 1));
                map.put("self_desc", introduce);
                L.json(map.toString());
                recruitInfoPresent.addResume(map);
                break;
            case R.id.tv_user_birthday:
                // The flags turn on year, month and day and turn off hour, minute and second, so
                // only a date is picked.
                timePickerView.setType(new boolean[]{true, true, true, false, false, false}).build().show(view);
                break;
            case R.id.tv_office_like:
                openPop();
                break;
            case R.id.tv_like_salary:
                ConfigBean salarySheet = StyledDialog.buildCustomBottomSheet(normalDialog("期望薪资")).setCancelable(false, true).setActivity(ResumeInfoActivity.this);
                // The shared adapter is cleared and refilled, and its listener is replaced, so
                // taps act on salaryItems and not on the status options.
                adapter.clearData();
                adapter.addData(salaryItems);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Tapping the stored position while it is unchecked only checks it. This
                        // covers the start state, where salaryPosition is 0 and nothing is
                        // checked. Otherwise the old option is unchecked and the new one checked:
                        // with option 1 checked, tapping 3 unchecks 1 and checks 3.
                        if (salaryPosition == position && !adapter.getItemData(position).isCheck()) {
                            salaryItems.get(position).setCheck(true);
                        } else {
                            salaryItems.get(salaryPosition).setCheck(false);
                            salaryItems.get(position).setCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                        salaryPosition = position;
                        salary = adapter.getItemData(position).getTitle();
                        mTvLikeSalary.setText("¥" + adapter.getItemData(position).getTitle());
                        salarySheet.dialog.dismiss();
                    }
                });
                salarySheet.show();
                break;
            case R.id.tv_like_address:
                // The three indexes go province, city, area, but only the area name is stored and
                // submitted as expect_area.
                city = new PickViewCity(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        address = city.list.get(options1).getCity().get(options2).getArea().get(options3).getName();
                        mTvLikeAddress.setText(city.list.get(options1).getCity().get(options2).getArea().get(options3).getName());
                    }
                }), this);
                city.show(mTvLikeAddress);
                break;
            case R.id.tv_day_state:
                ConfigBean stateSheet = StyledDialog.buildCustomBottomSheet(normalDialog("目前状态")).setCancelable(false, true).setActivity(ResumeInfoActivity.this);
                // Same refill and listener swap as the salary sheet, this time with workState.
                adapter.clearData();
                adapter.addData(workState);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same single-choice logic as the salary sheet, applied to statePosition.
                        if (statePosition == position && !adapter.getItemData(position).isCheck()) {
                            workState.get(position).setCheck(true);
                        } else {
                            workState.get(statePosition).setCheck(false);
                            workState.get(position).setCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                        statePosition = position;
                        state = adapter.getItemData(position).getTitle();
                        mTvDayState.setText(adapter.getItemData(position).getTitle());
                        stateSheet.dialog.dismiss();
                    }
                });
                stateSheet.show();
                break;

        }
    }

    private void openPop() {
        // The content view is inflated fresh on every opening, while the same PopupWindow object
        // is reused.
        View v = LayoutInflater.from(ResumeInfoActivity.this).inflate(R.layout.office_name_item_double, null);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_consel);
        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
        // Cancel only closes the popup. Checks made while it was open stay on list's children and
        // appear as tags the next time OK is pressed.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds listChild from the checked flags, recording each child's indexes for
                // tag removal, then gives the tag layout a new adapter.
                listChild.clear();
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                        if (list.get(i).getChildren().get(j).isChecked()) {
                            list.get(i).getChildren().get(j).setPosition(j);
                            list.get(i).getChildren().get(j).setsPosition(i);
                            listChild.add(list.get(i).getChildren().get(j));
                        }
                    }
                }
                myTagAdapter = new MyTagAdapter(listChild);
                mTfOffice.setAdapter(myTagAdapter);
                // Dismissing fires the dismiss listener set below, which restores the window
                // alpha.
                popupWindow.dismiss();
            }
        });
        RecyclerView rv1 = (RecyclerView) v.findViewById(R.id.rv_1);
        RecyclerView rv2 = (RecyclerView) v.findViewById(R.id.rv_2);
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv1.setAdapter(officeNameAdapter);
        officeNameAdapter.clearData();
        officeNameAdapter.addData(categoryItems);
        // This local adapter for the right column hides the shared field of the same name within
        // this method.
        OfficeNameAdapter adapter = new OfficeNameAdapter(this);
        rv2.setLayoutManager(new LinearLayoutManager(this));
        rv2.setAdapter(adapter);
        // Reads list.get(officePosition), so list must already hold the office tree from showData.
        // Each child is copied into a ConfigInfo carrying its current checked flag.
        childItems.clear();
        for (int i = 0; i < list.get(officePosition).getChildren().size(); i++) {
            ConfigInfo config = new ConfigInfo();
            config.setTitle(list.get(officePosition).getChildren().get(i).getTitle());
            config.setId(list.get(officePosition).getChildren().get(i).getId());
            config.setCheck(list.get(officePosition).getChildren().get(i).isChecked());
            config.setFlag(2);
            childItems.add(config);
        }
        adapter.addData(childItems);
        officeNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the category already shown does nothing. Otherwise the check mark moves
                // and the right column is rebuilt from that category's children.
                if (position != officePosition) {
                    officeNameAdapter.getItemData(position).setCheck(true);
                    officeNameAdapter.getItemData(officePosition).setCheck(false);
                    officeNameAdapter.notifyDataSetChanged();
                    childItems.clear();
                    for (int i = 0; i < list.get(position).getChildren().size(); i++) {
                        ConfigInfo config = new ConfigInfo();
                        config.setTitle(list.get(position).getChildren().get(i).getTitle());
                        config.setId(list.get(position).getChildren().get(i).getId());
                        config.setCheck(list.get(position).getChildren().get(i).isChecked());
                        config.setFlag(2);
                        childItems.add(config);
                    }
                    adapter.clearData();
                    adapter.addData(childItems);
                    officePosition = position;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Counts checked offices across all categories, because the limit of five covers
                // the whole tree, not one category.
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                        if (list.get(i).getChildren().get(j).isChecked()) {
                            count++;
                        }
                    }
                }
                // Both the right-column item and the child in list are updated, so the popup stays
                // in step with the selection.
                boolean checked = adapter.getItemData(position).isCheck();
                if (checked) {
                    // position indexes the children of officePosition directly, because childItems
                    // is built from them in the same order.
                    list.get(officePosition).getChildren().get(position).setChecked(false);
                    adapter.getItemData(position).setCheck(false);
                } else {
                    // The limit applies only when adding. With five checked, tapping a new one
                    // shows a toast and returns, while unchecking one brings the count down to
                    // four.
                    if (count >= 5) {
                        XKToast.showToastSafe("最多可选5项");
                        return;
                    }
                    adapter.getItemData(position).setCheck(true);
                    list.get(officePosition).getChildren().get(position).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        popupWindow.setContentView(v);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setWidth(ScreenUtils.getScreenWidth());
        // The popup spans the full screen width and half the screen height, and drops below the
        // scroll view.
        popupWindow.setHeight(ScreenUtils.getScreenHeight() / 2);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        // Dims the whole activity window while the popup is open. The dismiss listener restores it
        // to 1.0.
        setBackgroundAlpha(0.5f);
        popupWindow.showAsDropDown(mNsInfo);
    }

    /**
     * Builds a titled sheet whose list uses the shared field adapter. Callers fill that adapter
     * and set its listener.
     */
    private View normalDialog(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.bt_resume_info_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText(title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Sets the alpha of the activity's own window, from 0.0 (clear) to 1.0 (opaque).
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {
        // The presenter reports results by message. "编辑成功" counts as success: it is shown when
        // editing, "添加成功" is shown when adding, and the activity closes. Any other message leaves
        // the form open.
        if (msg.equals("编辑成功")) {
            if (resume != null) {
                XKToast.showToastSafe(msg);
            } else {
                XKToast.showToastSafe("添加成功");
            }
            finish();
        } else {
            XKToast.showToastSafe(msg);
        }
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        // Replaces list with the parsed tree. listChild is rebuilt below from the new objects.
        list = gson.fromJson(data, new TypeToken<List<OfficeNameBean>>() {
        }.getType());
        L.json(gson.toJson(list));
        for (int i = 0; i < list.size(); i++) {
            ConfigInfo configInfo = new ConfigInfo();
            // The first category starts checked, which matches officePosition's starting value of
            // 0.
            if (i == 0) {
                configInfo.setCheck(true);
            } else {
                configInfo.setCheck(false);
            }
            // Pre-check the offices already saved in the resume being edited
            if (resume != null) {
                for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                    // Matches each child's id against the resume's saved job types. A child can be
                    // checked more than once with no change in result.
                    for (int k = 0; k < resume.getJob_type().size(); k++) {
                        if (list.get(i).getChildren().get(j).getId().equals(resume.getJob_type().get(k).getId())) {
                            list.get(i).getChildren().get(j).setChecked(true);
                        }
                    }
                }
            }

            configInfo.setTitle(list.get(i).getTitle());
            configInfo.setId(list.get(i).getId());
            configInfo.setFlag(1);
            categoryItems.add(configInfo);
        }
        // Same gathering as the popup's OK button, so the saved offices appear as tags before the
        // popup is ever opened.
        listChild.clear();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                if (list.get(i).getChildren().get(j).isChecked()) {
                    list.get(i).getChildren().get(j).setPosition(j);
                    list.get(i).getChildren().get(j).setsPosition(i);
                    listChild.add(list.get(i).getChildren().get(j));
                }
            }
        }
        myTagAdapter = new MyTagAdapter(listChild);
        mTfOffice.setAdapter(myTagAdapter);
    }

    /**
     * Draws each selected office as a tag showing its title, inflating a new view for each
     * position.
     */
    class MyTagAdapter extends TagAdapter<OfficeNameBean.ChildrenBean> {

        public MyTagAdapter(List<OfficeNameBean.ChildrenBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, OfficeNameBean.ChildrenBean officeNameBean) {
            View view = LayoutInflater.from(ResumeInfoActivity.this).inflate(R.layout.tag_item_office, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            textView.setText(officeNameBean.getTitle());
            return view;
        }
    }
}
