/*
 * Carries the option lists a job-posting form chooses from, each parsed by Gson into its own
 * element type. Areas and welfares nest a second level, while the four single-level option kinds
 * add nothing to OptionBean and differ only in type.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布职位的选项响应体
 */
public class JobPublicBean extends BaseBean {
    /**
     * Reuses the company profile's industry catalog shape through the subclass below, so a change
     * to that class changes this list too.
     */
    private List<IndustryCatalogBean> industry_catalog;
    private List<AreaTreeBean> area_tree;
    private List<WelfareCatalogBean> welfare_catalog;
    private List<GenderBean> gender;
    private List<ExperienceBean> experience;
    private List<EducationBean> education;
    private List<NatureBean> nature;

    public List<IndustryCatalogBean> getIndustry_catalog() {
        return industry_catalog;
    }

    public void setIndustry_catalog(List<IndustryCatalogBean> industry_catalog) {
        this.industry_catalog = industry_catalog;
    }

    public List<AreaTreeBean> getArea_tree() {
        return area_tree;
    }

    public void setArea_tree(List<AreaTreeBean> area_tree) {
        this.area_tree = area_tree;
    }

    public List<WelfareCatalogBean> getWelfare_catalog() {
        return welfare_catalog;
    }

    public void setWelfare_catalog(List<WelfareCatalogBean> welfare_catalog) {
        this.welfare_catalog = welfare_catalog;
    }

    public List<GenderBean> getGender() {
        return gender;
    }

    public void setGender(List<GenderBean> gender) {
        this.gender = gender;
    }

    public List<ExperienceBean> getExperience() {
        return experience;
    }

    public void setExperience(List<ExperienceBean> experience) {
        this.experience = experience;
    }

    public List<EducationBean> getEducation() {
        return education;
    }

    public void setEducation(List<EducationBean> education) {
        this.education = education;
    }

    public List<NatureBean> getNature() {
        return nature;
    }

    public void setNature(List<NatureBean> nature) {
        this.nature = nature;
    }

    /**
     * The same three levels as the company profile's industry catalog.
     */
    public static class IndustryCatalogBean extends CompanyInfoBean.IndustryCatalogBean {
    }

    /**
     * Top level of the area tree: an AreaBean plus its children; ChildrenBean adds no children
     * list of its own.
     */
    public static class AreaTreeBean extends AreaBean {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean extends AreaBean {
        }
    }

    /**
     * A welfare group holds only its welfares list; any id or name the group carries in the JSON
     * has no field here and is dropped when parsed.
     */
    public static class WelfareCatalogBean implements Serializable {
        private List<WelfaresBean> welfares;

        public List<WelfaresBean> getWelfares() {
            return welfares;
        }

        public void setWelfares(List<WelfaresBean> welfares) {
            this.welfares = welfares;
        }

        public static class WelfaresBean extends IdNameBean {
        }
    }

    /**
     * Gender, experience, education and nature entries share OptionBean's fields; because each
     * list has its own empty subclass, fields added to one do not reach the others.
     */
    public static class GenderBean extends OptionBean {
    }

    public static class ExperienceBean extends OptionBean {
    }

    public static class EducationBean extends OptionBean {
    }

    public static class NatureBean extends OptionBean {
    }
}
