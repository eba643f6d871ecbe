package com.dj.mobile.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 职位列表响应体: the filter options and a page of jobs.
 */
public class JobBean extends BaseBean {
    private FilterBean filter;
    private ListBean list;

    public FilterBean getFilter() {
        return filter;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class FilterBean implements Serializable {
        private String current_city;
        private List<IndustryBean> industry;
        private List<SalaryBean> salary;
        private List<JobNatureBean> job_nature;

        public String getCurrent_city() {
            return current_city;
        }

        public void setCurrent_city(String current_city) {
            this.current_city = current_city;
        }

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public void setIndustry(List<IndustryBean> industry) {
            this.industry = industry;
        }

        public List<SalaryBean> getSalary() {
            return salary;
        }

        public void setSalary(List<SalaryBean> salary) {
            this.salary = salary;
        }

        public List<JobNatureBean> getJob_nature() {
            return job_nature;
        }

        public void setJob_nature(List<JobNatureBean> job_nature) {
            this.job_nature = job_nature;
        }

        public static class IndustryBean implements Serializable {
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

        public static class SalaryBean implements Serializable {
            private int value;
            private String text;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class JobNatureBean implements Serializable {
            private int value;
            private String text;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    public static class ListBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String name;
            private String updated_at;
            private int salary;
            private int number;
            private int edu;
            private int work_time;
            private String detail;
            private EnterpriseBean enterprise;
            private List<WelfaresBean> welfares;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public int getSalary() {
                return salary;
            }

            public void setSalary(int salary) {
                this.salary = salary;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getEdu() {
                return edu;
            }

            public void setEdu(int edu) {
                this.edu = edu;
            }

            public int getWork_time() {
                return work_time;
            }

            public void setWork_time(int work_time) {
                this.work_time = work_time;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public EnterpriseBean getEnterprise() {
                return enterprise;
            }

            public void setEnterprise(EnterpriseBean enterprise) {
                this.enterprise = enterprise;
            }

            public List<WelfaresBean> getWelfares() {
                return welfares;
            }

            public void setWelfares(List<WelfaresBean> welfares) {
                this.welfares = welfares;
            }

            public static class EnterpriseBean implements Serializable {
                @SerializedName("name")
                private String nameX;
                private String headimg;

                public String getNameX() {
                    return nameX;
                }

                public void setNameX(String nameX) {
                    this.nameX = nameX;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }
            }

            public static class WelfaresBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
