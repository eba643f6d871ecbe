package com.dj.mobile.bean;

public class RequestCoupon {
    /**
     * page : 1
     * city : string
     * keyword : string
     * latitude : 25
     * longitude : 102
     * merchanttype : 3
     * sorttype : distance --按距离排序 recommanded --推荐
     * type : newer --最新 hot --热门 near --附近
     */

    public int page;
    public String city;
    public String keyword;
    /**
     * latitude and longitude are held as Strings. page and merchanttype are ints and read 0 when
     * unset.
     */
    public String latitude;
    public String longitude;
    public int merchanttype;
    public String sorttype;
    public String type;
}
