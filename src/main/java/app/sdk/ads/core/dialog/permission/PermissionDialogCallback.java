package app.sdk.ads.core.dialog.permission;

/**
 * Told when the user accepts the app-permissions dialog (AdHelper.showPermissionDialog).
 */
public interface PermissionDialogCallback {

    void onAccept();
}
