package com.dj.mobile.widget.filter;

import com.dj.mobile.bean.IdNameBean;

import java.util.List;

/**
 * One row of a filter drawer. Type 1 rows offer the options in datas (GridViewHolder); type 2 rows
 * show a title and a content to tap (SingelViewHolder).
 */
public class FilterItem {
    private String title;
    private int type;
    private String content;
    private List<DataBean> datas;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DataBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DataBean> datas) {
        this.datas = datas;
    }

    /** One option of a type 1 row: the id sent to the server and the text shown. */
    public static class DataBean extends IdNameBean {
        public DataBean(int id, String name) {
            setId(id);
            setName(name);
        }
    }
}
