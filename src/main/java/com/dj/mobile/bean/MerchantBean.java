/*
 * Holds the merchant category tree and the list of sort types, parsed by Gson from two arrays.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家分类和排序方式响应体
 */
public class MerchantBean extends BaseBean {
    private List<MerchanttypeBean> merchanttype;
    private List<SorttypeBean> sorttype;

    public List<MerchanttypeBean> getMerchanttype() {
        return merchanttype;
    }

    public void setMerchanttype(List<MerchanttypeBean> merchanttype) {
        this.merchanttype = merchanttype;
    }

    public List<SorttypeBean> getSorttype() {
        return sorttype;
    }

    public void setSorttype(List<SorttypeBean> sorttype) {
        this.sorttype = sorttype;
    }

    /**
     * A top category: id and name from IdNameBean, plus parent_id and children; ChildrenBean adds
     * no parent_id or children, so a child keeps only id and name and the tree read here is two
     * levels deep.
     */
    public static class MerchanttypeBean extends IdNameBean {
        private int parent_id;
        private List<ChildrenBean> children;

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean extends IdNameBean {
        }
    }

    public static class SorttypeBean implements Serializable {
        private String name;
        /**
         * type is kept as a string, unlike the int ids of the categories.
         */
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
