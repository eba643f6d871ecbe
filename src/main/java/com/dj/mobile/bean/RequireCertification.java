package com.dj.mobile.bean;

//申请认证
public class RequireCertification {
    /**
     * latitude : 108.2496428847331
     * idcard2 : dj3.png
     * longitude : 30.72302144877212
     * accept : application/json'
     * Authorization : Bearer <token>
     * business : ["时尚","美容"]
     * merchanttype_pid : 3
     * idcard1 : dj4.png
     * merchanttype_id : 6
     * pic : ["dj1.png","dj2.png"]
     */
    //商户认证
    public String[] business;//3
    /**
     * One class carries all three certification forms, and the fields of forms not in use stay
     * null. merchanttype_pid and merchanttype_id are held as Strings.
     */
    public String merchanttype_pid;
    public String idcard1;
    public String idcard2;
    public String merchanttype_id;
    public String[] pic;//门店图片 6


    /**
     * realname : string
     * school_id : 1
     * studentcard : img.jpg
     */
    //学生认证
    public String realname;
    public String school_id;
    public String studentcard;

    /**
     * address : string
     * contacts : string
     * logo : string
     * name : string
     * phone : string
     * rep : string
     * slogan : string
     */
    //企业认证
    public String address;
    public String contacts;
    public String logo;
    public String name;
    public String phone;
    public String rep;
    public String slogan;
    public String type;


    /**
     * These are the values for type, matching the merchant, company and student forms above.
     */
    public static String BUSINESS_TYPE = "merchant";
    public static String COMPANY_TYPE = "company";
    public static String STUDENT_TYPE = "student";
    /**
     * id is an int and reads 0 when unset. The other instance fields are references and read null.
     */
    public int id;
    public String latitude;
    public String longitude;
    public String Authorization;
    public String Accept;
}
