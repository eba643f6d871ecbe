/*
 * Lists the jobs the enterprise itself has posted, as a data array of DataBean that Gson fills by
 * field name.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业自己发布的职位列表响应体
 */
public class JobsMineBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike JobItemBean, a posted job carries its id and a status but no salary, headcount or
     * education; status is a plain int, 0 when the key is absent.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private int status;
        private String updated_at;
        private String detail;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
