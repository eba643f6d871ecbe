package com.dj.mobile.bean;

public class RequiredUpdateCompanyInfo {

    /**
     * content : ddddddddddd
     * email : sssssssssssss
     * faxnum : ssssssssss
     * website : sssss
     * employee : ssssss
     * year : 1990
     * phone : ssssssssss
     * contacts : SSSSSSSSSSss
     * address : ssssssssssssssss
     * headimg : http://files.example/a.jpg,http://files.example/b.jpg
     * industry : 38
     */
    public String content;
    public String email;
    public String faxnum;
    public String website;
    public String employee;
    /**
     * year and industry are ints and read 0 when unset.
     */
    public int year;
    public String phone;
    public String contacts;
    public String address;
    public int industry;


    /**
     * banner : ["http://files.example/a.jpg,http://files.example/b.jpg"]
     * qualification : ["http://files.example/c.jpg"]
     * video_id : 1
     */

    public String[] banner;
    /**
     * headimg is a single String that, in the example, holds two URLs joined by a comma. banner
     * and qualification are arrays.
     */
    public String headimg;
    public String[] qualification;
    public int video_id;
}
