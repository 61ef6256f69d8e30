/*
 * Stand-in for the runtime-permission helper library the app calls (no registry serves it). A group
 * that is already granted answers at once; otherwise PermissionActivity asks the system and the
 * answer goes to the callback: all granted, or the refused ones.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.core.AppHolder;
import permission.bean.PermissionGroup;
import permission.bean.PermissionResult;
import permission.callback.PermissionCallback;

public class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();
    private PermissionCallback pendingCallback;

    public static PermissionHelper getInstance() {
        return instance;
    }

    public void request(PermissionGroup group, PermissionCallback callback) {
        Context context = AppHolder.getContext();
        int[] grantResults = new int[group.permissions.length];
        boolean allGranted = true;
        for (int i = 0; i < group.permissions.length; i++) {
            grantResults[i] = ContextCompat.checkSelfPermission(context, group.permissions[i]);
            allGranted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            callback.onAllPermissionOk(results(group.permissions, grantResults, true));
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA_PERMISSIONS, group.permissions);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    void onResult(String[] permissions, int[] grantResults) {
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback == null) {
            return;
        }
        PermissionResult[] refused = results(permissions, grantResults, false);
        if (refused.length == 0 && permissions.length > 0) {
            callback.onAllPermissionOk(results(permissions, grantResults, true));
        } else {
            callback.onPermissionDenied(refused);
        }
    }

    private static PermissionResult[] results(String[] permissions, int[] grantResults, boolean all) {
        List<PermissionResult> list = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (all || !granted) {
                list.add(new PermissionResult(permissions[i], granted));
            }
        }
        return list.toArray(new PermissionResult[0]);
    }
}
