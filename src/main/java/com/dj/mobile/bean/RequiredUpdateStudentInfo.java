package com.dj.mobile.bean;

public class RequiredUpdateStudentInfo {
    /**
     * address : 云霄
     * headimg : http://a.jpg,http://b.jpg
     * nickname : 宝宝
     * sex : 1
     */

    public String address;
    /**
     * headimg is a single String. In the example above it holds two URLs joined by a comma.
     */
    public String headimg;
    public String nickname;
    public int sex;


    /**
     * age : 1
     * major : 1
     * education : 2
     * video_id : 3
     */

    public int age;
    public int major;
    public int education;
    public int video_id;
}
