package com.dj.mobile.bean;

public class RequireOrigin {

    /**
     * content : llllllllllllllllllllll
     * pic : ["http://files.example/a.jpg,http://files.example/b.jpg"]
     * title : n一
     * vid : 0
     */

    public String content;
    public String title;
    public int vid;


    /**
     * industry_id : 1
     * labels : [1]
     * new_labels : ["newlable","newlable1"]
     * price : 199
     */

    public String industry_id;
    public int[] labels;
    public String[] new_labels;
    public String price;


    /**
     * pset : 1
     */

    public String pset;
    public String[] pic;


}
