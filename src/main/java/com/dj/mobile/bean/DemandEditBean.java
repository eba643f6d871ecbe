/*
 * Holds one existing demand for the edit form. It carries its text fields, price, work time, an
 * industry and an area, each stored as both id and name, the body content and a list of image
 * strings. The form can fill its pickers from the names and send back the ids.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑需求响应体: list is the single demand being edited.
 */
public class DemandEditBean extends BaseBean {
    /**
     * Named list but holds a single object, not a collection.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String intro;
        private String price;
        /**
         * An int with no unit given here; it reads 0 when unset.
         */
        private int worktime;
        /**
         * Each choice is kept twice, as a name to display and an id to send. Changing one without
         * the other leaves them inconsistent, so update both together.
         */
        private String industry_name;
        private int industry_id;
        /**
         * Same name-plus-id pairing as the industry fields above.
         */
        private String area_name;
        private int area_id;
        private String content;
        /**
         * A plain list of strings with no size limit or order rule here; it stays null when no
         * images were set.
         */
        private List<String> image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getWorktime() {
            return worktime;
        }

        public void setWorktime(int worktime) {
            this.worktime = worktime;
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

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }
}
