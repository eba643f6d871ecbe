package com.dj.mobile.bean;

public class RequireWork {
    /**
     * name : 码农
     * id : 0
     * salary : 12000
     * number : null
     * edu : null
     * description : null
     * gender : null
     * job_nature : null
     * contact : null
     * work_time : null
     * vid : null
     * phone : null
     * career_id : 13100
     * area_id : 110105
     * welfares : [602]
     * require : null
     */

    public String name;
    /**
     * The example shows null for many fields, but the int fields here cannot hold null and read 0
     * when unset. Only the String fields can be null.
     */
    public int id;
    public int salary;
    public int number;
    public int edu;
    public String description;
    public int gender;
    public int job_nature;
    public String contact;
    public int work_time;
    public int vid;
    public String phone;
    public int career_id;
    public String area_id;
    public String require;
    public int[] welfares;
}
