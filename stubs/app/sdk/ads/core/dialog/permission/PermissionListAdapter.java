/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.dialog.permission;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One line per permission in the permissions dialog.
 */
public class PermissionListAdapter extends ArrayAdapter<String> {

    public PermissionListAdapter(Context context, List<String> permissions) {
        super(context, android.R.layout.simple_list_item_1, permissions != null ? permissions : new ArrayList<>());
    }
}
