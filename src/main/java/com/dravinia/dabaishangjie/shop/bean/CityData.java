/*
 * Holds one province with its cities, and each city with its areas, as nested lists. The class has
 * only getters and no setters or constructor arguments, so its fields are filled only by whatever
 * maps the JSON onto it.
 */
package com.dravinia.dabaishangjie.shop.bean;

import java.util.List;

/**
 * A province of assets/city.json: [{name, city:[{name, area:[{id, name}]}]}].
 */
public class CityData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    /**
     * Areas carry a numeric id alongside the name; provinces and cities have names only.
     */
    public static class AreaBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
