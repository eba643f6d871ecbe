/*
 * Ad response body with one slot per ad code: the demand, origin and job home banners. Gson, which
 * Api plugs into Retrofit, fills fields by name, so the snake_case field names must stay equal to
 * the JSON keys. A missing key leaves its slot null.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告接口响应体: one object per requested ad code, each holding its ad_content list.
 */
public class AdsBean extends BaseBean {
    private AdBean demand_home_banner;
    private AdBean origin_home_banner;
    private AdBean job_home_banner;

    public AdBean getDemand_home_banner() {
        return demand_home_banner;
    }

    public void setDemand_home_banner(AdBean demand_home_banner) {
        this.demand_home_banner = demand_home_banner;
    }

    public AdBean getOrigin_home_banner() {
        return origin_home_banner;
    }

    public void setOrigin_home_banner(AdBean origin_home_banner) {
        this.origin_home_banner = origin_home_banner;
    }

    public AdBean getJob_home_banner() {
        return job_home_banner;
    }

    public void setJob_home_banner(AdBean job_home_banner) {
        this.job_home_banner = job_home_banner;
    }

    /**
     * One slot holding its ad_content list, which is null rather than empty when the key is
     * absent.
     */
    public static class AdBean implements Serializable {
        private List<AdContentBean> ad_content;

        public List<AdContentBean> getAd_content() {
            return ad_content;
        }

        public void setAd_content(List<AdContentBean> ad_content) {
            this.ad_content = ad_content;
        }
    }

    /**
     * One ad entry: a name, an image string and an href string, all kept exactly as sent.
     */
    public static class AdContentBean implements Serializable {
        private String name;
        private String image;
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

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
