// Stand-in for JCore's JCoreInterface (not the real library): there is no push service to tell.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
