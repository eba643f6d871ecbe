/*
 * City list response body with two lists of City: the full list in basic and the hot cities in
 * hot. Each is filled by field name and is null when its key is absent.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 城市列表响应体: all cities (basic) and hot cities.
 */
public class BaiDuCityBean extends BaseBean {
    private ArrayList<City> basic;
    private ArrayList<City> hot;

    public ArrayList<City> getBasic() {
        return basic;
    }

    public void setBasic(ArrayList<City> basic) {
        this.basic = basic;
    }

    public ArrayList<City> getHot() {
        return hot;
    }

    public void setHot(ArrayList<City> hot) {
        this.hot = hot;
    }

    /**
     * One city; its id is kept as a string and never parsed.
     */
    public static class City implements Serializable {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
