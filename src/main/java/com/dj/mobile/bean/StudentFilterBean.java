/*
 * Holds the options for filtering students: a school list that uses SchoolBean's two-level tree,
 * and a college list whose entries hold child entries. Both trees are two levels deep, and the
 * leaf types add nothing to their bases.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学生筛选条件响应体: schools and colleges.
 */
public class StudentFilterBean extends BaseBean {
    private FilterBean filter;

    public FilterBean getFilter() {
        return filter;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public static class FilterBean implements Serializable {
        private List<SchoolBean> school;
        private List<CollegeindBean> collegeind;

        public List<SchoolBean> getSchool() {
            return school;
        }

        public void setSchool(List<SchoolBean> school) {
            this.school = school;
        }

        public List<CollegeindBean> getCollegeind() {
            return collegeind;
        }

        public void setCollegeind(List<CollegeindBean> collegeind) {
            this.collegeind = collegeind;
        }

        /**
         * A top-level college entry: the IdNameBean fields plus its children.
         */
        public static class CollegeindBean extends IdNameBean {
            private List<ChildrenBean> children;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * A leaf entry with the same id and name as its parent type and no further children.
             */
            public static class ChildrenBean extends IdNameBean {
            }
        }
    }
}
