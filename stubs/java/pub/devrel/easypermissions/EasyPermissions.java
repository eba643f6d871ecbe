/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions), which is served only as an AndroidX
 * build that this support-library app cannot use. Not the real library: only the two calls the app
 * makes, written from its callers, plus the callback the base screen implements.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    /** What a screen hears back once the user has answered. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** Asks for the permissions; ones already held are reported as granted at once. */
    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        int[] results = new int[perms.length];
        boolean all = true;
        for (int i = 0; i < perms.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(host, perms[i]);
            all &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            onRequestPermissionsResult(requestCode, perms, results, host);
        } else {
            ActivityCompat.requestPermissions(host, perms, requestCode);
        }
    }

    /** Splits the answer into granted and denied permissions and tells each receiver. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) continue;
            if (!granted.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
    }
}
