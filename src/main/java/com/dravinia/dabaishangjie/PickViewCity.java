/*
 * Builds a three-level linked province, city and area picker on top of OptionsPickerView. The
 * constructor stores the context, creates empty lists and calls getData. getData reads city.json
 * through FileIOUtils, parses it with Gson into CityData objects, flattens the names into three
 * nested lists with matching indices, and passes them to setPicker.
 */
package com.dravinia.dabaishangjie;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dravinia.dabaishangjie.shop.bean.CityData;
import com.dravinia.dabaishangjie.util.FileIOUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PickViewCity extends OptionsPickerView {

    /**
     * Parsed CityData tree; replaced by the Gson result in getData.
     */
    public List<CityData> list;
    private Context context;

    private List<String> provinces;
    private List<List<String>> cities;
    private List<List<List<String>>> areas;

    public PickViewCity(OptionsPickerView.Builder builder, Context context) {
        super(builder);
        // The context must be stored before getData runs, because getData needs it to read the
        // file.
        this.context = context;

        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        list= new ArrayList<>();

        getData();

    }

    /**
     * provinces[i] is a province, cities[i][j] one of its cities, and areas[i][j][k] an area of that
     * city. The three lists must stay aligned index for index for the linked wheels.
     */
    private void getData() {
        String addressJson = FileIOUtils.getJson(context, "city.json");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<CityData> type for Gson at
        // runtime.
        list = gson.fromJson(addressJson, new TypeToken<List<CityData>>() {
        }.getType());

        for (int i = 0; i < list.size(); i++) {
            //添加省份
            provinces.add(list.get(i).getName());
            // Fresh lists for each province, so every province's cities and areas stay separate.
            List<String> provinceCities = new ArrayList<>();
            List<List<String>> provinceAreas = new ArrayList<>();
            // Example: a province with two cities adds two names to provinceCities and two area
            // lists to provinceAreas, so cities.get(i) and areas.get(i) both have length two.
            for (int j = 0; j < list.get(i).getCity().size(); j++) {
                provinceCities.add(list.get(i).getCity().get(j).getName());
                List<String> cityAreas = new ArrayList<>();
                for (int k = 0; k < list.get(i).getCity().get(j).getArea().size(); k++) {
                    cityAreas.add(list.get(i).getCity().get(j).getArea().get(k).getName());
                }
                //该城市的所有地区列表
                provinceAreas.add(cityAreas);
            }
            //添加城市
            cities.add(provinceCities);
            //添加地区
            areas.add(provinceAreas);
        }


        //三级联动效果
        setPicker(provinces, cities, areas);

    }

}
