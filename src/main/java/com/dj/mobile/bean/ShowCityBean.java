/*
 * Holds same-city video entries using the same entry type as ShowVideoBean; it offers only a
 * getter.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 同城视频响应体
 */
public class ShowCityBean extends BaseBean {
    private List<ShowVideoBean.DataBean> data;

    public List<ShowVideoBean.DataBean> getData() {
        return data;
    }
}
