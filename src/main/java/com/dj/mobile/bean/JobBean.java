/*
 * Models a job-list response in two parts: the filter options and a page of jobs. The filter gives
 * the current city plus lists for industry, salary and job nature. The page wraps its data
 * entries, and each entry extends JobItemBean with an enterprise, reduced to name and head image,
 * and a list of welfare names. Gson fills the fields by name, and one enterprise field is remapped
 * with @SerializedName.
 */
package com.dj.mobile.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 职位列表响应体: the filter options and a page of jobs.
 */
public class JobBean extends BaseBean {
    /**
     * Filter options and results are siblings, so the filter can be read even when the page is
     * empty.
     */
    private FilterBean filter;
    /**
     * Entries sit under getList().getData(), and either level can be null when unset.
     */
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
        /**
         * A single city string, not an id, so it is displayed as supplied.
         */
        private String current_city;
        /**
         * IndustryBean here resolves to the nested FilterBean.IndustryBean, not to the top-level
         * IndustryBean response class, because the member class shadows it.
         */
        private List<IndustryBean> industry;
        /**
         * Salary and job nature reuse OptionBean, while industry reuses IdNameBean, so the filter
         * lists are not all the same shape.
         */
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

        /**
         * Empty subclass: each industry option is just an id and a name.
         */
        public static class IndustryBean extends IdNameBean {
        }

        /**
         * Empty subclasses of OptionBean, giving each filter list its own type name without adding
         * fields.
         */
        public static class SalaryBean extends OptionBean {
        }

        public static class JobNatureBean extends OptionBean {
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

        /**
         * Adds the enterprise and welfares to the shared job fields of JobItemBean.
         * JobHomeBean.RecommendBean repeats this shape as a separate type, so the two cannot be
         * used in place of each other.
         */
        public static class DataBean extends JobItemBean {
            private EnterpriseBean enterprise;
            private List<WelfaresBean> welfares;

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
                /**
                 * Gson reads the JSON key name into nameX. Accessors are getNameX and setNameX,
                 * unlike JobHomeBean's enterprise, which uses getName, so shared display code must
                 * handle both.
                 */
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

            /**
             * Only the welfare name is kept here; JobEditBean's welfares also carry a pivot with
             * an id.
             */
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
