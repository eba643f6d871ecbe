/*
 * Holds the region tree: a list of top-level areas, each with a list of child areas. Both levels
 * share AreaBean's fields.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 地区列表响应体
 */
public class RegionBean extends BaseBean {
    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public static class AreasBean extends AreaBean {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Adds nothing to AreaBean and has no children list, so the tree stops at two levels.
         */
        public static class ChildrenBean extends AreaBean {
        }
    }
}
