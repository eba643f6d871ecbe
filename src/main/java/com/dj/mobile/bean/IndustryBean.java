package com.dj.mobile.bean;

import java.io.Serializable;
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

    public static class IndustrysBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
