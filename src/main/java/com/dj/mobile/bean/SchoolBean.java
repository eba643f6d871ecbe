/*
 * A two-level school tree node built on OptionBean. Each child entry adds an area id.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 学校, one element of the school tree.
 */
public class SchoolBean extends OptionBean {
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean extends OptionBean {
        /**
         * Links the child to an area by numeric id; it is 0 when the source leaves it out.
         */
        private int area_id;

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }
    }
}
