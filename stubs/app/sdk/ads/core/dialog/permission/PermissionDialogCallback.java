/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.dialog.permission;

/**
 * Told when the user accepts the app-permissions dialog (AdHelper.showPermissionDialog).
 */
public interface PermissionDialogCallback {

    void onAccept();
}
