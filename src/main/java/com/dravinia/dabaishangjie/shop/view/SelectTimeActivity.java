/*
 * Builds a time picker: a date list holding "今日" and tomorrow's MM月dd日 label, and a list of
 * today's time slots, both stored in a PickTime and handed to two RecyclerView adapters.
 * doBusiness does all the work, walking a Calendar forward from now in 15-minute steps and then
 * filling the adapters, while the RecyclerView fields come from ButterKnife.bind in onCreate.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.shop.PickDataAdapter;
import com.dravinia.dabaishangjie.shop.PickTimeAdapter;
import com.dravinia.dabaishangjie.shop.bean.PickTime;
import com.dravinia.dabaishangjie.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectTimeActivity extends BaseActivity {


    private PickTimeAdapter mPickTimeAdapter;
    private PickDataAdapter mPickDataAdapter;
    private String[] time = new String[50];
    private PickTime mPickTime;
    private List<PickTime> mList;
    @BindView(R.id.recycler_date)
    RecyclerView mRecyclerDate;
    @BindView(R.id.rv_time_distence)
    RecyclerView mLvTimeDistence;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs SelectTimeActivity_ViewBinding, which looks up mRecyclerDate and mLvTimeDistence in
        // the window's decor view and throws if the layout set by this point lacks either id.
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Own layout: in activity_select_time recycler_date is the LinearLayout that the settlement sheets fill.
        return R.layout.activity_select_date;
    }

    @Override
    public void doBusiness(Context mContext) {

        mPickTime = new PickTime();
        mList = new ArrayList<>();
        List<String> date = new ArrayList<>();
        // This local list shadows the String[] field of the same name and collects today's slots.
        List<ConfigInfo> time = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        List<ConfigInfo> fullDayTime = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat ("MM月dd日");
        SimpleDateFormat timeFormatter= new SimpleDateFormat ("HH时mm分");
        date.add("今日");
        // Pass a == 0 collects today's slots; pass a == 1 starts from the cleared calendar,
        // midnight of 1 January 1970 in the default time zone, and fills fullDayTime with 96
        // labels from 00时00分 to 23时45分.
        for(int a = 0;a <2 ; a++){

            // one slot every 15 minutes
            for (int i = 0; i < 24*4; i++) {

                ConfigInfo bean = new ConfigInfo();
                bean.setPrice("4");
                if(a == 0){

                    // The first slot is now plus 40 minutes and is the only one flagged 1; later
                    // slots add 15 minutes each, so with now at 21:10 the slots read 21时50分,
                    // 22时05分 and so on.
                    if(i == 0) {
                        calendar.add(Calendar.MINUTE, 40);
                        bean.setFlag(1);
                    }else{

                        calendar.add(Calendar.MINUTE, 15);
                    }
                    bean.setTime(TimeUtils.date2String(calendar.getTime(),timeFormatter));

                    if(calendar.get(Calendar.MINUTE) <= 60 && calendar.get(Calendar.HOUR_OF_DAY) <= 23){

                        // The calendar keeps advancing through all 96 steps, so a slot is kept
                        // only when TimeUtils.isToday accepts its date.
                        if(TimeUtils.isToday(calendar.getTime()))
                            time.add(bean);
                    }
                }else{

                    bean.setTime(TimeUtils.date2String(calendar.getTime(),timeFormatter));
                    if(calendar.get(Calendar.HOUR_OF_DAY) <= 23){
                        calendar.add(Calendar.MINUTE, 15);
                        fullDayTime.add(bean);
                    }
                }
            }

            // Clearing resets every field, which is what gives the second pass its midnight start.
            calendar.clear();
        }
        // The passes cleared the calendar, so tomorrow is counted from now again.
        calendar = Calendar.getInstance();
        // Tomorrow's label is the only date added after "今日", so the date list always has two
        // entries.
        calendar.add(Calendar.DATE, 1);
        date.add(TimeUtils.date2String(calendar.getTime(),formatter));
        mPickTime.setTime(time);
        mPickTime.setDate(date);
        mPickTimeAdapter = new PickTimeAdapter(this);
        mLvTimeDistence.setLayoutManager(new LinearLayoutManager(this));
        mLvTimeDistence.setAdapter(mPickTimeAdapter);
        mLvTimeDistence.setAdapter(mPickTimeAdapter);
        mPickDataAdapter = new PickDataAdapter(this);
        mRecyclerDate.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerDate.setAdapter(mPickDataAdapter);

        // The adapters receive the two lists only here, after both are fully built.
        mPickDataAdapter.addData(mPickTime.getDate());
        mPickTimeAdapter.addData(mPickTime.getTime());
    }
}
