package com.dravinia.dabaishangjie;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dravinia.dabaishangjie.shop.bean.CityData;
import com.dravinia.dabaishangjie.util.FileIOUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level province/city/area picker built from "city.json".
 */
public class PickViewCity extends OptionsPickerView {

    public List<CityData> list;
    private Context context;

    private List<String> item1;
    private List<List<String>> item2;
    private List<List<List<String>>> item3;

    /**
     * context must be set and the lists created before getData() runs, because it reads the former
     * and appends to the latter.
     */
    public PickViewCity(OptionsPickerView.Builder builder, Context context) {
        super(builder);
        this.context = context;

        item1 = new ArrayList<>();
        item2 = new ArrayList<>();
        item3 = new ArrayList<>();
        list= new ArrayList<>();

        getData();

    }

    /**
     * item1[i] is a province, item2[i][j] one of its cities, and item3[i][j][k] an area of that
     * city. The three lists must stay aligned index for index for the linked wheels.
     */
    private void getData() {
        String addressJson = FileIOUtils.getJson(context, "city.json");

        Gson gson = new Gson();
        // If "city.json" is empty, Gson returns null and list.size() below throws.
        list = gson.fromJson(addressJson, new TypeToken<List<CityData>>() {
        }.getType());

        for (int i = 0; i < list.size(); i++) {
            //添加省份
            item1.add(list.get(i).getName());
            List<String> city1 = new ArrayList<>();
            List<List<String>> area1 = new ArrayList<>();
            for (int j = 0; j < list.get(i).getCity().size(); j++) {
                city1.add(list.get(i).getCity().get(j).getName());
                List<String> area_c1 = new ArrayList<>();
                for (int k = 0; k < list.get(i).getCity().get(j).getArea().size(); k++) {
                    area_c1.add(list.get(i).getCity().get(j).getArea().get(k).getName());
                }
                //该城市的所有地区列表
                area1.add(area_c1);
            }
            //添加城市
            item2.add(city1);
            //添加地区
            item3.add(area1);
        }


        //三级联动效果
        setPicker(item1, item2, item3);

    }

}
