/*
 * Checks and requests runtime permissions for one activity and reports the outcome through
 * PermissionCallBack. requestPermission keeps the permissions not yet granted in requested, then
 * either reports success at once or asks the system. handleRequestPermissionsResult must then be
 * called from the activity's result callback. It relies on requested still holding the same
 * entries, in the same order, as the system request.
 */
package com.lin.sdk.ad.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Marks this class's request, so results carrying any other request code are ignored.
     */
    private static final int REQUEST_CODE = 0x1201;
    private final Activity activity;
    /**
     * Permissions from the latest request that were not yet granted; cleared at the start of each
     * request.
     */
    private final List<String> requested = new ArrayList<>();

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only if every given permission is granted, and true when none are given.
     */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void requestPermission(PermissionCallBack callBack, String... permissions) {
        requested.clear();
        // A null array counts as empty, so success is reported straight away.
        for (String permission : permissions == null ? new String[0] : permissions) {
            if (!hasPermission(permission)) requested.add(permission);
        }
        // When everything is already granted, success receives the caller's full array and the
        // system is not asked.
        if (requested.isEmpty()) callBack.permissionRegisterSuccess(permissions);
        else activity.requestPermissions(requested.toArray(new String[0]), REQUEST_CODE);
    }

    public void handleRequestPermissionsResult(int requestCode, PermissionCallBack callBack, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        // The loop runs backwards so that remove(i), which removes by index, does not shift
        // entries not yet visited. For example, with requested [A, B] and results {0, -1} (0 is
        // granted, -1 is denied), i=1 keeps B and i=0 removes A, so the error callback gets [B].
        for (int i = grantResults.length - 1; i >= 0; i--) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) requested.remove(i);
        }
        // Unlike the already-granted case, success here is called with no arguments.
        if (requested.isEmpty()) callBack.permissionRegisterSuccess();
        else callBack.permissionRegisterError(requested.toArray(new String[0]));
    }

    public interface PermissionCallBack {
        void permissionRegisterSuccess(String... arg0);

        void permissionRegisterError(String... arg0);
    }
}
