/*
 * Models the job home screen in three parts: two ad slots, a list of shortcut modules and a list
 * of recommended jobs. The ad slots reuse AdsBean.AdBean. Each module carries a name, an image, a
 * code and an href. Each recommendation extends JobItemBean with an enterprise and welfares, the
 * same shape as JobBean's list entries but as separate types. Every part stays null when unset.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 求职首页响应体: ads, module shortcuts and recommended jobs.
 */
public class JobHomeBean extends BaseBean {
    /**
     * One object with two named slots, not a list, so each slot is read by its own getter.
     */
    private AdvBean adv;
    /**
     * Shortcut entries in list order; nothing here sorts them.
     */
    private List<ModuleBean> module;
    /**
     * A flat list with no page wrapper, unlike JobBean's list, which nests entries under
     * getData().
     */
    private List<RecommendBean> recommend;

    public AdvBean getAdv() {
        return adv;
    }

    public void setAdv(AdvBean adv) {
        this.adv = adv;
    }

    public List<ModuleBean> getModule() {
        return module;
    }

    public void setModule(List<ModuleBean> module) {
        this.module = module;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Both slots reuse AdsBean.AdBean, so ad views built for that type can render them.
     */
    public static class AdvBean implements Serializable {
        private AdsBean.AdBean job_home_banner;
        private AdsBean.AdBean job_home_menu;

        public AdsBean.AdBean getJob_home_banner() {
            return job_home_banner;
        }

        public void setJob_home_banner(AdsBean.AdBean job_home_banner) {
            this.job_home_banner = job_home_banner;
        }

        public AdsBean.AdBean getJob_home_menu() {
            return job_home_menu;
        }

        public void setJob_home_menu(AdsBean.AdBean job_home_menu) {
            this.job_home_menu = job_home_menu;
        }
    }

    public static class ModuleBean implements Serializable {
        private String name;
        private String image;
        /**
         * Two ways to act on a module are kept side by side, a code and an href. Nothing here
         * decides which one wins when both are set.
         */
        private String code;
        private String href;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * Mirrors JobBean.ListBean.DataBean field for field but is a separate type, so list code
     * written for one does not accept the other.
     */
    public static class RecommendBean extends JobItemBean {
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

        /**
         * Uses a plain name field with getName. JobBean's enterprise exposes the same value as
         * nameX, so callers must use the matching getter for each type.
         */
        public static class EnterpriseBean implements Serializable {
            private String name;
            private String headimg;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }

        /**
         * Only the welfare name is kept, as in JobBean; no ids are carried for recommendations.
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
