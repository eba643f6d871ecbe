// Stand-in for the JChat module's preference helper (not the real module): keeps the IM user's
// name and avatar path.
package jiguang.chat.utils;

public class SharePreferenceManager {
    private static String cachedUsername;
    private static String cachedAvatarPath;

    public static void setCachedUsername(String username) {
        cachedUsername = username;
    }

    public static void setCachedAvatarPath(String path) {
        cachedAvatarPath = path;
    }
}
