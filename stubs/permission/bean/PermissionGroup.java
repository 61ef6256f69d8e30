/*
 * Stand-in for the runtime-permission helper library's permission group (no registry serves it).
 */
package permission.bean;

public class PermissionGroup {
    public final String[] permissions;

    public PermissionGroup(String[] permissions) {
        this.permissions = permissions;
    }
}
