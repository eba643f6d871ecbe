/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean). Not the real library: only the
 * platforms the app lists, with the names the share dialog shows.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

    public final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }
}
