// Stand-in for the JMessage IM SDK's user (not the real library).
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class UserInfo {

    public abstract String getUserName();

    public abstract File getAvatarFile();
}
