/*
 * Stand-in for the runtime-permission helper library's callback (no registry serves it).
 */
package permission.callback;

import permission.bean.PermissionResult;

public interface PermissionCallback {
    void onAllPermissionOk(PermissionResult[] allPermissions);

    void onPermissionDenied(PermissionResult[] refusedPermissions);
}
