package com.dj.mobile.bean;

public class RequireDemand {

    /**
     * image : ["http://files.example/a.jpg,http://files.example/b.jpg"]
     * content : 急急急呐呐呐二二二二
     * title : 不知道
     * vid : 0
     * price1 : 0
     * price2 : 0
     * price3 : 0
     */

    public String[] image;
    public String content;
    public String title;
    public int vid;
    /**
     * The three numbered prices start at "0", so they hold a value even when never assigned. price
     * has no default and stays null.
     */
    public String price1="0";
    public String price2="0";
    public String price3="0";

    public String price;
    public int area_id;
    public String worktime;

    public String intro;
    public int industry_id;

    /**
     * labels : ["lable",""]
     * new_labels : ["newlable","newlable1"]
     */

    public String[] labels;
    public String[] new_labels;
}
