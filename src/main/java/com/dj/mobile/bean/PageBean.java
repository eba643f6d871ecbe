package com.dj.mobile.bean;

public class PageBean {
    /**
     * The int filters read 0 when unset, and the String filters read null.
     */
    public int page;
    public int industry_id; //一级行业
    public int industry_catalog_id;//父级行业
    public int school_id;//职校学校id
    public int major;
    public String text;
    public String area_id;//县区
    public String salary;//薪酬
    public String job_nature;//职位性质
    public String keyword;//搜索
}
