/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.dialog.permission;

import android.content.DialogInterface;

/**
 * The permissions dialog's accept button.
 */
public class PermissionAcceptListener implements DialogInterface.OnClickListener {

    public final PermissionDialogCallback callback;

    public PermissionAcceptListener(PermissionDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onAccept();
    }
}
