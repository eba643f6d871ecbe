/*
 * Company profile response body. model holds the profile, while industryCatalog and scale hold the
 * choices its form offers. The catalog is a three-level tree of industry groups holding industries
 * holding careers, each level an IdNameBean with its child list. Gson fills every field by name,
 * so the field names are the JSON keys, and absent keys leave nulls, lists included.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业资料响应体: the company profile (model) and the option lists of its form.
 */
public class CompanyInfoBean extends BaseBean {
    private List<IndustryCatalogBean> industryCatalog;
    private ModelBean model;
    private List<ScaleBean> scale;

    public List<IndustryCatalogBean> getIndustryCatalog() {
        return industryCatalog;
    }

    public void setIndustryCatalog(List<IndustryCatalogBean> industryCatalog) {
        this.industryCatalog = industryCatalog;
    }

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public List<ScaleBean> getScale() {
        return scale;
    }

    public void setScale(List<ScaleBean> scale) {
        this.scale = scale;
    }

    /**
     * The profile itself. Values such as employee and year, and contact data such as phone and
     * faxnum, arrive as strings and are kept unparsed.
     */
    public static class ModelBean implements Serializable {
        private String name;
        private String address;
        private String contacts;
        private String content;
        private String employee;
        private String faxnum;
        /**
         * industry and industry_info are separate keys filled independently; nothing here keeps
         * them in step.
         */
        private String industry;
        private IdNameBean industry_info;
        private String website;
        private String year;
        private String phone;
        private String email;
        /**
         * video is its own VideoBean object, while headimg is a single string.
         */
        private VideoBean video;
        private String headimg;
        /**
         * Lists of plain strings, null rather than empty when the key is absent.
         */
        private List<String> qualification;
        private List<String> banner;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEmployee() {
            return employee;
        }

        public void setEmployee(String employee) {
            this.employee = employee;
        }

        public String getFaxnum() {
            return faxnum;
        }

        public void setFaxnum(String faxnum) {
            this.faxnum = faxnum;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public IdNameBean getIndustry_info() {
            return industry_info;
        }

        public void setIndustry_info(IdNameBean industry_info) {
            this.industry_info = industry_info;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public List<String> getQualification() {
            return qualification;
        }

        public void setQualification(List<String> qualification) {
            this.qualification = qualification;
        }

        public List<String> getBanner() {
            return banner;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }
    }

    /**
     * Top level of the catalog tree; its industries list holds the second level.
     */
    public static class IndustryCatalogBean extends IdNameBean {
        private List<IndustriesBean> industries;

        public List<IndustriesBean> getIndustries() {
            return industries;
        }

        public void setIndustries(List<IndustriesBean> industries) {
            this.industries = industries;
        }

        /**
         * Second level of the tree; careers holds the leaves.
         */
        public static class IndustriesBean extends IdNameBean {
            private List<CareersBean> careers;

            public List<CareersBean> getCareers() {
                return careers;
            }

            public void setCareers(List<CareersBean> careers) {
                this.careers = careers;
            }

            /**
             * Leaf of the tree: it adds nothing to IdNameBean but gives the third level its own
             * type.
             */
            public static class CareersBean extends IdNameBean {
            }
        }
    }

    /**
     * One entry of the scale choices, holding only a text string.
     */
    public static class ScaleBean implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
