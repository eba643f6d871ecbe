/*
 * Shared keys, codes and lookups for the app. The token and the user profile are read back from
 * ACache under USER_TOKEN and USER_INFO. From them the class derives login state, account type and
 * the "Bearer ..." header value. Small switch helpers turn numeric or text codes from records into
 * display labels. No method here writes to the cache, so each getter reflects whatever was last
 * stored under those keys elsewhere.
 */
package com.dj.mobile.app;

import android.text.TextUtils;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.bean.TokenBean;

public class AppConstant {
    /**
     * Cache keys read by getUserInfo, getAccountType, isLogin, getTokenBean, getToken and
     * getRefreshToken below.
     */
    public static final String USER_INFO="user_info";
    public static final String USER_TOKEN="user_token";
    /**
     * Returned by getAccountType when no profile is cached or isLogin is false.
     */
    public static final int NO_LOGIN =-1;
    public static String Accept = "application/json";
    /**
     * The trailing space is what separates the scheme from the token in getToken, giving "Bearer
     * abc" for access token "abc".
     */
    public static String Bearer = "Bearer ";

    public final static String STUDENT_INFO = "student_info";
    public final static String TITLE_NAME = "title_name";
    public static String NEWS_TITLE = "NEWS_TITLE";
    public static String NEWS_LINK = "NEWS_LINK";
    public static String NEWS_POST_ID = "NEWS_POST_ID";
    public final static String NEWS_TYPE = "news_type";
    public final static String NEWS_IMG_RES = "news_img_res";
    public static final String AUTHENTICATION = "authentication";
    public static final String CLAUSE = "clause";
    /*
  * 个人/企业登录
  * */
    public static final int IS_STUDENT = 1;
    /**
     * Codes 1 to 4 are the values getAccountType returns for a logged-in user, alongside NO_LOGIN.
     */
    public static final int IS_COMPANY =2;
    public static final int IS_COMMON =3;
    public static final int IS_MERCHANT=4;
    public final static String VIDEO_TYPE = "VIDEO_TYPE";
    public final static String VIDEO_LIST = "video_list";
    public static String NEWS_LIST_TO_TOP = "NEWS_LIST_TO_TOP";
    public final static String CHANNEL_SWAP = "CHANNEL_SWAP";


    public static final String REFRESH_PERSONAL_INFO="refresh_personal_info";

    public static int  client_id=3;
    /**
     * Not final, so other code can reassign client_id and grant_type at runtime.
     */
    public static  String grant_type="password";
    public static String client_secret="YOUR_CLIENT_SECRET";
    /*
    * 位置
    * */
    public static final String LOCATION="location";
    public static final String LOCATION_CITY="city";
    public static final String LOCATION_CITYS="citys";
    public static final String REFRESH_LOCATION="refresh_location";
    public static final String LOCATION_LONGITUDE="location_longitude";
    public static final String LOCATION_LATITUDE="location_latitude";
    public static final String LOCATION_CITY_CODE="city_code";
    public static final String SEARCH_BEAN="SearchBean";
    public static final int REQUIRE_LOCATION=10001;
    public static final int RESULT_OK=0X0c8;
    public static final String MENU_SHOW_HIDE="MENU_SHOW_HIDE";
    public static final String MEDIA="media";
    public static final String PHOTO_TAB_CLICK = "PHOTO_TAB_CLICK";
    public static final String PHOTO_DETAIL = "photo_detail";
    public static final String PHOTO_DETAIL_IMGSRC = "photo_detail_imgsrc";
    public static final String NEWS_CHANNEL_CHANGED = "NEWS_CHANNEL_CHANGED";
    /*文章 视频 */
    public static final String TEXT="text";
    public static final String VIDEO="video";
    public static final String REFRESH_PUBLIC_NEWS="refresh_public_news";
    public static final String  CHANNEL_MINE="CHANNEL_MINE";
    public static final String CHANNEL_MORE="CHANNEL_MORE";
    public static final String FILTER="filter";
    public static final String POSITION="position";
    public static final String USER_MENU_ME ="user_menu_me";
    public static final String NEWS_ID="news_id";
    public static final String PHONE="phone";
    public static final String PWD="password";
    public static final String PLATFORM="android";
    public static final String CHANNEL_POSITION = "channel_position";
    /**
     * Seven labels, so valid indexes are 0 through 6.
     */
    public  static final  String[] edu={"学历：中专", "学历：高中", "学历：大专", "学历：本科", "学历：硕士", "学历：博士","学历：博士后"};
    public static final String TRANSITION_ANIMATION_NEWS_PHOTOS ="transition_animation_news_photos" ;

    public static final String SEND_CERTIFICATION = "send_certification";
    public static final String CONFIG_MINE ="CONFIG_MINE" ;
    public static final String HOME_CURRENT_TAB_POSITION ="HOME_CURRENT_TAB_POSITION" ;
    public static String ZONE_PUBLISH_ADD = "ZONE_PUBLISH_ADD";

    /**
     * Maps -1 and 0 to fixed labels and formats any other value as a year count: 3 gives "3年工作经验",
     * and -2 also falls to default as "-2年工作经验".
     */
    public static String getWork_time(int status) {
        switch (status){
            case -1:
                return "在读";
            case 0:
                return "应届毕业生";
            default:
                return status+"年工作经验";
        }
    }
    public  static  PersonalInfosBean getUserInfo(){
            // The cast throws ClassCastException if something other than a PersonalInfosBean is
            // stored under USER_INFO; the if/else that follows returns null exactly when obj is
            // null.
            PersonalInfosBean obj=(PersonalInfosBean) ACache.get(AppApplication.getAppContext()).getAsObject(USER_INFO);
                if (obj != null) {
                    return obj;
                } else {
                    return null;
                }
    }

    /**
     * 是否登陆
     * @return
     */
    public  static  boolean  isLogin(){
        // Reads through the AppApplication.context field, unlike the getAppContext() calls
        // elsewhere in this class.
        TokenBean tokenBean=(TokenBean) ACache.get(AppApplication.context).getAsObject(USER_TOKEN);
        // An empty access token counts as logged out, as does a null one.
        if(tokenBean!=null&& !TextUtils.isEmpty(tokenBean.getAccess_token()))
        return true;
        return false;
    }

    /**
     * 账户类型判断
     * @return
     */
    public  static  int   getAccountType(){
        PersonalInfosBean obj=(PersonalInfosBean) ACache.get(AppApplication.getAppContext()).getAsObject(USER_INFO);
        // Both a cached profile and a cached token are required. Flags are tested in order:
        // student, enterprise, merchant. A profile with both the student and enterprise flags set
        // therefore yields IS_STUDENT, and one with none set yields IS_COMMON.
        if(obj!=null&&isLogin()){
            if(obj.isIs_student())
                return IS_STUDENT;
            else if(obj.isIs_enterprise())
                return IS_COMPANY;
            else if(obj.isIs_merchant())
                return IS_MERCHANT;
            else
                return IS_COMMON;
        }
        return  NO_LOGIN;
    }

    /**
     * 全局Tokenbean(包含token,refresh_token等)
     * @return
     */
    public static TokenBean getTokenBean() {
        // Returns null when no token is cached, so callers must check before dereferencing.
        TokenBean tokenBean = (TokenBean) ACache.get(AppApplication.getAppContext()).getAsObject(USER_TOKEN);
        if (tokenBean != null) {
            return tokenBean;
        } else {
            return null;
        }
    }
    public static  String getToken() {
        TokenBean tokenBean=(TokenBean)ACache.get(AppApplication.context).getAsObject(USER_TOKEN);
        StringBuffer  buffer=new StringBuffer();
        // A missing bean and a null access token both give "", which is never confused with a
        // header since a real one always starts with Bearer.
        if(tokenBean==null){
            return  "";
        }else {
            if(tokenBean.getAccess_token()==null) {
                return "";
            }
            buffer.append(Bearer).append(tokenBean.getAccess_token());
            return buffer.toString();
        }
    }
    public static String getRefreshToken() {
        TokenBean tokenBean=(TokenBean)ACache.get(AppApplication.context).getAsObject(USER_TOKEN);
        // A missing bean and a missing refresh token both give "", so callers cannot tell the two
        // apart.
        if(tokenBean==null||tokenBean.getRefresh_token()==null)
            return "";

        return tokenBean.getRefresh_token();

    }
    public static  int getGender(String sex) {
        // A switch on a null String throws NullPointerException, so sex must be non-null. Only "男"
        // and "女" map to 1 and 2; anything else gives 0.
        switch (sex) {
            case "男":
                return 1;
             case "女":
                 return 2;
        }
        return 0;
    }

    /**
     * Codes 0, 1 and 2 map to audit labels; any other value, such as 3, yields "".
     */
    public static String getDemandStatus(int is_audit) {
        switch (is_audit){
            case 0:
                return "未审核";
            case 1:
                return "已审核";
            case 2:
                return "不通过";
            default:
                 return "";
        }
    }

    public static String getGender(int gender) {
        // Reverses getGender(String) for 1 and 2; 0 and any other code show as "保密".
        switch (gender){
            case 1:
                return "男";
            case 2:
                return "女";
            default:return "保密";
        }
    }

    public static String getOriginStatus(int status) {
        // Uses the same labels as getDemandStatus, but an unknown code shows "其他" instead of "".
        switch (status){
            case 0:
                return "未审核";
            case 1:
                return "已审核";
            case 2:
                return "不通过";
            default:return "其他";
        }
    }

    public static String getOriginStatus1(int status) {
        // Codes 0 to 4 and 10 are the only labelled ones; 5 through 9 and negatives fall to "其他".
        switch (status){
            case 0:
                return "未支付";
            case 1:
                return "已支付(服务中)";
            case 2:
                return "已验收(待评价)";
            case 3:
                return "已完成(已评价)";
            case 4:
                return "取消(关闭)";
            case 10:
                return "维权中";
            default:return "其他";

        }
    }

    public static String getStatus(int status) {
        // Shares the -1 and 0 labels with getWork_time, but returns "" for every other value
        // instead of a year count.
        switch (status){
            case -1:
                return "在读";
            case 0:
                return "应届毕业生";
            default:return "";

        }
    }
}
