/*
 * Holds the tab list of a configuration response. The outer object carries a list of tabs, and
 * each tab pairs a name with two int icon values, one for the selected state and one for the
 * unselected state.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统配置响应体: the tabs of the main window.
 */
public class ConfigBean extends BaseBean {
    /**
     * Has no initializer, so it stays null until set; callers must check for null before
     * iterating.
     */
    private List<TabsBean> tabs;

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    public static class TabsBean implements Serializable {
        private String name;
        /**
         * Both icon values are plain ints, so an unset icon reads as 0 rather than null.
         */
        private int selectIcon;
        private int unSelectIcon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelectIcon() {
            return selectIcon;
        }

        public void setSelectIcon(int selectIcon) {
            this.selectIcon = selectIcon;
        }

        public int getUnSelectIcon() {
            return unSelectIcon;
        }

        public void setUnSelectIcon(int unSelectIcon) {
            this.unSelectIcon = unSelectIcon;
        }
    }
}
