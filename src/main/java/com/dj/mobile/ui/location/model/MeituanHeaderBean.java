package com.dj.mobile.ui.location.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * A header grid of cities (located, recent, hot): titled over the grid, and one letter on the
 * index bar. It keeps its place when the cities are sorted.
 */
public class MeituanHeaderBean extends BaseIndexPinyinBean {
    private List<MeiTuanBean> cityList;
    private final String title;

    public MeituanHeaderBean(List<MeiTuanBean> cityList, String title, String indexLetter) {
        this.cityList = cityList;
        this.title = title;
        setBaseIndexTag(indexLetter);
    }

    public List<MeiTuanBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<MeiTuanBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getTarget() {
        return title;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return title;
    }
}
