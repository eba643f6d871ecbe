/*
 * A major is an id/name entry with a children list; ChildrenBean adds nothing to IdNameBean, so
 * each child holds only its own id and name.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 专业, one element of the major tree.
 */
public class MajorBean extends IdNameBean {
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean extends IdNameBean {
    }
}
