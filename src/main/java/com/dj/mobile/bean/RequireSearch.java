/*
 * Search request body: a page number, a query string q and a nested Search holding the filters.
 */
package com.dj.mobile.bean;

public class RequireSearch {

    /**
     * page : 1
     * q : jobs
     * search : {"area_id":"430302000000","industry_catalog":38,"job_nature":"1","salary":0}
     */

    public int page;
    public String q;
    public Search search;

    /**
     * Inner, not static, so a Search can only be created through an enclosing instance, for
     * example outer.new Search().
     */
    public class Search {
        /**
         * area_id : 430302000000
         * industry_catalog : 38
         * job_nature : 1
         * salary : 0
         */

        public String area_id;
        public int industry_catalog;
        public String job_nature;
        public int salary;

    }
}
