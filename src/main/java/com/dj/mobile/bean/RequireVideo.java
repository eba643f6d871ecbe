/*
 * Video request fields; the int fields read as 0 when not set.
 */
package com.dj.mobile.bean;

public class RequireVideo {
    public String cover;
    public String fileName;
    public String title;
    public int ishow;
    public int id;
    public String baidu_city_code;//	string	百度城市code 110000	请求录播列表需要 否
}
