/*
 * Holds the option trees for the demand form: a two-level area tree and a two-level industry tree.
 * Top-level nodes add a children list to their base type, and child nodes add nothing. So a picker
 * shows the top level first and then that node's children.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 发布需求的选项响应体: area and industry trees.
 */
public class DemandInitBean extends BaseBean {
    private List<AreasBean> areas;
    private List<IndustryBean> industry;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<IndustryBean> industry) {
        this.industry = industry;
    }

    /**
     * Adds a children list to AreaBean; the area fields themselves come from AreaBean.
     */
    public static class AreasBean extends AreaBean {
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Has no children field, so the area tree stops at two levels.
         */
        public static class ChildrenBeanX extends AreaBean {
        }
    }

    /**
     * Built on IdNameBean, so each industry node is an id and a name plus its children.
     */
    public static class IndustryBean extends IdNameBean {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Empty subclass, so second-level industries are only an id and a name, and the tree ends
         * here.
         */
        public static class ChildrenBean extends IdNameBean {
        }
    }
}
