/*
 * Carries the choices for publishing a creative work: a two-level industry tree and a flat label
 * list. Each IndustryBean has an id, a label and its children; ChildrenBean has no children field,
 * so the tree never goes deeper than two levels.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布创意的选项响应体: industry tree and labels.
 */
public class OriginInitBean extends BaseBean {
    private List<IndustryBean> industry;
    private List<LabelsBean> labels;

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<IndustryBean> industry) {
        this.industry = industry;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public static class IndustryBean implements Serializable {
        private int id;
        private String label;
        /**
         * Null until set, so callers should check it before iterating.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements Serializable {
            private int id;
            private String label;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }

    /**
     * Adds nothing to IdNameBean; OriginEditBean's label_active and label_no reuse this type, so
     * changing it affects both responses.
     */
    public static class LabelsBean extends IdNameBean {
    }
}
