package com.dj.mobile.ui.location.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * A city row of the picker, sorted and indexed by the pinyin of its name.
 */
public class MeiTuanBean extends BaseIndexPinyinBean implements Serializable {
    private String city;
    private String cityCode;

    public MeiTuanBean() {
    }

    public MeiTuanBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
