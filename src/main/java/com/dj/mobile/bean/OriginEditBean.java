/*
 * Holds the single creative work being edited, so its form can be filled again: title, price and
 * content as text, the industry by id and name, the labels in two lists (label_active and
 * label_no), the picture list and an optional video.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑创意响应体: list is the single work being edited.
 */
public class OriginEditBean extends BaseBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String title;
        /**
         * Price is text here, unlike the int price of OriginBean's list items.
         */
        private String price;
        private String content;
        /**
         * The industry's name and id are separate fields; setting one does not change the other,
         * so whoever fills them must keep them in step.
         */
        private String industry_name;
        private int industry_id;
        /**
         * Both label lists reuse OriginInitBean.LabelsBean, so a change to that class reaches this
         * response too.
         */
        private List<OriginInitBean.LabelsBean> label_active;
        private List<OriginInitBean.LabelsBean> label_no;
        private List<String> pic;
        private VideoBean video;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }

        public int getIndustry_id() {
            return industry_id;
        }

        public void setIndustry_id(int industry_id) {
            this.industry_id = industry_id;
        }

        public List<OriginInitBean.LabelsBean> getLabel_active() {
            return label_active;
        }

        public void setLabel_active(List<OriginInitBean.LabelsBean> label_active) {
            this.label_active = label_active;
        }

        public List<OriginInitBean.LabelsBean> getLabel_no() {
            return label_no;
        }

        public void setLabel_no(List<OriginInitBean.LabelsBean> label_no) {
            this.label_no = label_no;
        }

        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }
    }
}
