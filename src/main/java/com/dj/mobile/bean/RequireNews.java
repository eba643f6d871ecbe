package com.dj.mobile.bean;

public class RequireNews {

    /**
     * desc : string
     * image : string
     * subtitle : string
     * title : string
     * type : string
     */
    public String desc;
    public String image[] = new String[1];
    public String title;
    public String type;
    /**
     * page, type_id, user_id and video_id are ints and read 0 when unset. type and type_id are
     * separate fields.
     */
    public int page;

    /**
     * city_code : 130100
     * code : 1
     * type : 4
     * title : string
     */

    public String subtitle;
    public String city_code;
    public String code;
    public String content;
    public int type_id;

    public String baidu_city_code;

    /**
     * user_id : 1
     * video_id : 1
     */

    public int user_id;
    public int video_id;
}
