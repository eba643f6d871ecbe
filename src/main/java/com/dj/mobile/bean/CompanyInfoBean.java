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

    public static class ModelBean implements Serializable {
        private String name;
        private String address;
        private String contacts;
        private String content;
        private String employee;
        private String faxnum;
        private String industry;
        private IndustryInfoBean industry_info;
        private String website;
        private String year;
        private String phone;
        private String email;
        private VideoBean video;
        private String headimg;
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

        public IndustryInfoBean getIndustry_info() {
            return industry_info;
        }

        public void setIndustry_info(IndustryInfoBean industry_info) {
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

        public static class IndustryInfoBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class VideoBean implements Serializable {
            private int id;
            private String cover;
            private PlayListBean play_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public PlayListBean getPlay_list() {
                return play_list;
            }

            public void setPlay_list(PlayListBean play_list) {
                this.play_list = play_list;
            }

            public static class PlayListBean implements Serializable {
                private Mp4Bean mp4;

                public Mp4Bean getMp4() {
                    return mp4;
                }

                public void setMp4(Mp4Bean mp4) {
                    this.mp4 = mp4;
                }

                public static class Mp4Bean implements Serializable {
                    private String FD;

                    public String getFD() {
                        return FD;
                    }

                    public void setFD(String FD) {
                        this.FD = FD;
                    }
                }
            }
        }
    }

    public static class IndustryCatalogBean implements Serializable {
        private int id;
        private String name;
        private List<IndustriesBean> industries;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<IndustriesBean> getIndustries() {
            return industries;
        }

        public void setIndustries(List<IndustriesBean> industries) {
            this.industries = industries;
        }

        public static class IndustriesBean implements Serializable {
            private int id;
            private String name;
            private List<CareersBean> careers;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CareersBean> getCareers() {
                return careers;
            }

            public void setCareers(List<CareersBean> careers) {
                this.careers = careers;
            }

            public static class CareersBean implements Serializable {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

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
