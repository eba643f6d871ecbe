// Stand-in for the JMessage IM SDK's client (not the real library): there is no IM service here,
// so nobody is logged in to it.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.UserInfo;

public class JMessageClient {

    /** The IM user, or null when not logged in to IM (always, here). */
    public static UserInfo getMyInfo() {
        return null;
    }

    public static void logout() {
    }
}
