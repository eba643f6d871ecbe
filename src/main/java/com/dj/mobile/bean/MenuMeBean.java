/*
 * Holds the "me" page menu as one object per account kind, general, enterprise and student, each
 * grouping entries that Gson fills by the server's key names. Most entries are a MenuBean of url
 * and name, but some keys are grouped one level deeper or hold a bare string, so the shape must
 * match the JSON key by key. Every nested type implements Serializable, and a new one must too, or
 * serializing an object that holds it throws NotSerializableException.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * "我的"页面菜单响应体: menu entries (url and name) of each account kind.
 */
public class MenuMeBean extends BaseBean {
    /**
     * Any of the three stays null when the JSON lacks its key.
     */
    private GeneralBean general;
    private EnterpriseBean enterprise;
    private StudentBean student;

    public GeneralBean getGeneral() {
        return general;
    }

    public void setGeneral(GeneralBean general) {
        this.general = general;
    }

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    /**
     * The shared leaf of the menu: a url and a name, both kept as received strings; the other
     * nested types hold one or more of these or plain strings.
     */
    public static class MenuBean implements Serializable {
        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class GeneralBean implements Serializable {
        /**
         * Payment sits inside order_design rather than directly in the general menu, matching the
         * nested JSON object, so it is reached as getOrder_design().getPayment().
         */
        private OrderDesignBean order_design;
        private MenuBean comment;
        /**
         * job is not a MenuBean: its four keys are plain strings, not url/name pairs.
         */
        private JobBean job;
        private MenuBean subscribe;
        private MenuBean fans;
        private MenuBean collect;
        private MenuBean wallet;

        public OrderDesignBean getOrder_design() {
            return order_design;
        }

        public void setOrder_design(OrderDesignBean order_design) {
            this.order_design = order_design;
        }

        public MenuBean getComment() {
            return comment;
        }

        public void setComment(MenuBean comment) {
            this.comment = comment;
        }

        public JobBean getJob() {
            return job;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public MenuBean getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(MenuBean subscribe) {
            this.subscribe = subscribe;
        }

        public MenuBean getFans() {
            return fans;
        }

        public void setFans(MenuBean fans) {
            this.fans = fans;
        }

        public MenuBean getCollect() {
            return collect;
        }

        public void setCollect(MenuBean collect) {
            this.collect = collect;
        }

        public MenuBean getWallet() {
            return wallet;
        }

        public void setWallet(MenuBean wallet) {
            this.wallet = wallet;
        }

        /**
         * Wraps a single payment entry, one level below order_design.
         */
        public static class OrderDesignBean implements Serializable {
            private MenuBean payment;

            public MenuBean getPayment() {
                return payment;
            }

            public void setPayment(MenuBean payment) {
                this.payment = payment;
            }
        }

        /**
         * Four string values under the job key; the names stand as the server spells them, so they
         * must not be corrected or Gson stops filling them.
         */
        public static class JobBean implements Serializable {
            private String resume;
            private String inviter;
            private String slivrer;
            private String whoseei;

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public String getInviter() {
                return inviter;
            }

            public void setInviter(String inviter) {
                this.inviter = inviter;
            }

            public String getSlivrer() {
                return slivrer;
            }

            public void setSlivrer(String slivrer) {
                this.slivrer = slivrer;
            }

            public String getWhoseei() {
                return whoseei;
            }

            public void setWhoseei(String whoseei) {
                this.whoseei = whoseei;
            }
        }
    }

    /**
     * The enterprise menu: four url/name entries; its resume is a MenuBean, while the student's
     * resume is a ResumeBean, so the same key has a different shape per account kind.
     */
    public static class EnterpriseBean implements Serializable {
        private MenuBean design;
        private MenuBean demand;
        private MenuBean resume;
        /**
         * collect also appears in the general menu; the two are separate MenuBean objects, each
         * read from its own kind's JSON.
         */
        private MenuBean collect;

        public MenuBean getDesign() {
            return design;
        }

        public void setDesign(MenuBean design) {
            this.design = design;
        }

        public MenuBean getDemand() {
            return demand;
        }

        public void setDemand(MenuBean demand) {
            this.demand = demand;
        }

        public MenuBean getResume() {
            return resume;
        }

        public void setResume(MenuBean resume) {
            this.resume = resume;
        }

        public MenuBean getCollect() {
            return collect;
        }

        public void setCollect(MenuBean collect) {
            this.collect = collect;
        }
    }

    public static class StudentBean implements Serializable {
        /**
         * A bare string, unlike the service entries beside it, which are MenuBean objects.
         */
        private String customer_comment;
        private MenuBean service_origin;
        private MenuBean service_demand;
        private ResumeBean resume;

        public String getCustomer_comment() {
            return customer_comment;
        }

        public void setCustomer_comment(String customer_comment) {
            this.customer_comment = customer_comment;
        }

        public MenuBean getService_origin() {
            return service_origin;
        }

        public void setService_origin(MenuBean service_origin) {
            this.service_origin = service_origin;
        }

        public MenuBean getService_demand() {
            return service_demand;
        }

        public void setService_demand(MenuBean service_demand) {
            this.service_demand = service_demand;
        }

        public ResumeBean getResume() {
            return resume;
        }

        public void setResume(ResumeBean resume) {
            this.resume = resume;
        }

        /**
         * The student's resume wraps one create entry, so its url is reached as
         * getResume().getCreate().getUrl(), each step possibly null.
         */
        public static class ResumeBean implements Serializable {
            private MenuBean create;

            public MenuBean getCreate() {
                return create;
            }

            public void setCreate(MenuBean create) {
                this.create = create;
            }
        }
    }
}
