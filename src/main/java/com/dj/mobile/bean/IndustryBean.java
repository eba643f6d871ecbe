/*
 * Holds a flat list of industries. IndustrysBean adds nothing to IdNameBean, so each entry is just
 * an id and a name.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 行业列表响应体
 */
public class IndustryBean extends BaseBean {
    private List<IndustrysBean> industry;

    public List<IndustrysBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<IndustrysBean> industry) {
        this.industry = industry;
    }

    public static class IndustrysBean extends IdNameBean {
    }
}
