/*
 * Holds a resume search reply as a list of DataBean; DataBean declares no fields, so each entry
 * carries nothing readable.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 简历搜索响应体
 */
public class SearchResumeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
