/*
 * Stand-in for the runtime-permission helper library's per-permission answer (no registry serves it).
 */
package permission.bean;

public class PermissionResult {
    public final String permissionName;
    public final boolean granted;

    public PermissionResult(String permissionName, boolean granted) {
        this.permissionName = permissionName;
        this.granted = granted;
    }
}
